// Stand-in for the Leanplum SDK: what a displayed-message handler receives.
package com.leanplum.models;

public class MessageArchiveData {
    public String messageID;
    public String messageBody;
    public String recipientUserID;
    public java.util.Date deliveryDateTime;

    public MessageArchiveData(String messageID, String messageBody, String recipientUserID,
                              java.util.Date deliveryDateTime) {
        this.messageID = messageID;
        this.messageBody = messageBody;
        this.recipientUserID = recipientUserID;
        this.deliveryDateTime = deliveryDateTime;
    }
}
