/*
 * Reads the audit_trail array into AccountTransaction objects, returned by getAuditTrail although
 * the field is named transactions.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.dto.AccountTransaction;

import java.util.List;

public class AuditTrailResponse extends BaseResponse {
    @SerializedName("audit_trail")
    private List<AccountTransaction> transactions;

    public List<AccountTransaction> getAuditTrail() {
        return transactions;
    }
}
