/*
 * Declares the two string columns of the message queue table, type and message, along with the
 * table name.
 */
package com.melbevo.garrolin.core.core.data.table;

import com.melbevo.garrolin.core.core.data.ColumnHelper;

/**
 Table holding queued messages together with their type.
 */
public class MessageQueueTable {

    public static final ColumnHelper COL_TYPE = ColumnHelper.createStringColumn("type");
    public static final ColumnHelper COL_MESSAGE = ColumnHelper.createStringColumn("message");

    /**
     * Lists both columns in declaration order.
     */
    public static final ColumnHelper[] COLUMNS = new ColumnHelper[]{
            COL_TYPE,
            COL_MESSAGE
    };

    public static final String TBL_NAME = "MessageQueueTable";

}
