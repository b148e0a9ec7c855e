/*
 * Holds an in-app message with fields that cannot change, built only through a private builder.
 * Messages arrive from an API response object through fromMessageDto, or are read back from
 * database rows through fromCursor. getContentValues writes the same five values out under
 * InAppMessageTable's column names, with the exit flag turned into an integer. Because the builder
 * is private, these two factories are the only ways to create a message.
 */
package com.melbevo.garrolin.core.core.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.melbevo.garrolin.core.core.api.responses.InAppMessageResponse;
import com.melbevo.garrolin.core.core.data.GarrolinDBUtil;
import com.melbevo.garrolin.core.core.data.table.InAppMessageTable;

import java.util.ArrayList;
import java.util.List;

public class InAppMessage {
    private final String resource;
    private final float screen_size;
    private final boolean exit_button;
    private final String com_package;
    private final String type;

    public String getResource() {
        return resource;
    }

    public float getScreenSize() {
        return screen_size;
    }

    public boolean getExitButton() {
        return exit_button;
    }

    public String getComPackage() {
        return com_package;
    }

    public String getType() {
        return type;
    }

    /**
     * Copies the builder's current values once. Later builder calls cannot alter a message that
     * has already been built.
     */
    private InAppMessage(MessageBuilder builder) {
        this.resource = builder.resource;
        this.screen_size = builder.screen_size;
        this.exit_button = builder.exit_button;
        this.com_package = builder.com_package;
        this.type = builder.type;
    }

    /**
     * Copies the five values of the response message into a fresh builder and builds from it.
     */
    public static InAppMessage fromMessageDto(InAppMessageResponse.InAppMessage messageDTO) {
        return new MessageBuilder()
                .resource(messageDTO.getResource())
                .screenSize(messageDTO.getScreenSize())
                .exitButton(messageDTO.getExitButton())
                .comPackage(messageDTO.getComPackage())
                .type(messageDTO.getType())
                .build();
    }

    public ContentValues getContentValues() {
        ContentValues cv = new ContentValues();
        cv.put(InAppMessageTable.COL_RESOURCE.getColumnName(), this.resource);
        cv.put(InAppMessageTable.COL_SCREEN_SIZE.getColumnName(), this.screen_size);
        // The boolean is stored as 1 or 0 so that it fits an integer column.
        cv.put(InAppMessageTable.COL_EXIT_BUTTON.getColumnName(), this.exit_button ? 1 : 0);
        cv.put(InAppMessageTable.COL_COM_PACKAGE.getColumnName(), this.com_package);
        cv.put(InAppMessageTable.COL_TYPE.getColumnName(), this.type);

        return cv;
    }

    /**
     * Returns null, not an empty list, when the cursor has no rows, so callers must check for
     * null. Otherwise it returns one message per remaining row, in cursor order.
     */
    public static List<InAppMessage> fromCursor(Cursor c) {
        List<InAppMessage> messages;
        if (c.getCount() < 1) {
            messages = null;
        } else {
            messages = new ArrayList<>(c.getCount());
            // moveToNext advances from the cursor's current position. A fresh cursor therefore
            // yields every row, but one already moved forward skips the rows it has passed.
            while (c.moveToNext()) {
                // A new builder is passed to GarrolinDBUtil.getObjectFromCursor for the current
                // row, and the returned builder is then built into a message. The builder's field
                // names use the same snake_case form as the message.
                MessageBuilder builder = GarrolinDBUtil.getObjectFromCursor(MessageBuilder.class, c, new MessageBuilder() );
                messages.add(builder.build());
            }
        }
        return messages;
    }

    /**
     * The builder is private, so code outside this class cannot assemble messages. Each setter
     * returns the builder so calls can be chained.
     */
    private static class MessageBuilder {
        private String resource;
        private float screen_size;
        private boolean exit_button;
        private String com_package;
        private String type;

        public MessageBuilder() {

        }

        public MessageBuilder resource(String resource) {
            this.resource = resource;
            return this;
        }

        public MessageBuilder screenSize(float screenSize) {
            this.screen_size = screenSize;
            return this;
        }

        public MessageBuilder exitButton(boolean exitButton) {
            this.exit_button = exitButton;
            return this;
        }

        public MessageBuilder comPackage(String com_package) {
            this.com_package = com_package;
            return this;
        }

        public MessageBuilder type(String type) {
            this.type = type;
            return this;
        }

        public InAppMessage build() {
            return new InAppMessage(this);
        }

    }
}
