/*
 * Maps a message-queue object that may hold two entries: one under the JSON key "0", read into a
 * Message0, and one under "dc", read into a MessageDC. GetProfileResponse reaches it through
 * getMessageQueue, and callers then pick an entry with getMessage or getDCMessage, each null when
 * its key is absent. Message0 describes a deliverable with its position, group and sort data, and
 * MessageDC holds just a message text and a button text.
 */
package com.melbevo.garrolin.core.core.dto;

import com.google.gson.annotations.SerializedName;

public class Message {
    @SerializedName("0")
    private Message0 zero;

    @SerializedName("dc")

    private MessageDC dc;

    /**
     * Returns the entry under key "0", despite the general name.
     */
    public Message0 getMessage() {
        return zero;
    }

    public MessageDC getDCMessage() {
        return dc;
    }

    public class Message0 {
        @SerializedName("Deliverable_ID")
        private int deliverableId;

        @SerializedName("Deliverable_Table")
        private String deliverableTable;

        @SerializedName("Deliverable_Template")
        private String deliverableTemplate;

        /**
         * Kept as a String even though the key speaks of a percentage; any number parsing is left
         * to callers.
         */
        @SerializedName("Percent_Var")
        private String percentVar;

        @SerializedName("Position_Trigger")
        private String positionTrigger;

        @SerializedName("Weight_Score")
        private int weightScore;

        @SerializedName("Group_Description")
        private String groupDescription;

        @SerializedName("Group_ID")
        private int groupId;

        /**
         * The "_ID" key maps to a field with the same leading underscore, read through get_Id.
         */
        @SerializedName("_ID")
        private int _Id;

        @SerializedName("Position_ID")
        private int positionId;

        @SerializedName("Position_Description")
        private String positionDescription;

        @SerializedName("Sub_Sort")
        private String subSort;

        @SerializedName("isEnabled")
        private boolean isEnabled;

        @SerializedName("Priority_Sort")
        private int prioritySort;

        /**
         * Nested Deliverable object; null when the key is absent.
         */
        @SerializedName("Deliverable")
        private Deliverable deliverable;


        public String getDeliverableTemplate() {
            return deliverableTemplate;
        }

        public int getGroupId() {
            return groupId;
        }

        public String getPercentVar() {
            return percentVar;
        }

        public int getPrioritySort() {
            return prioritySort;
        }

        public int getPositionId() {
            return positionId;
        }

        public boolean isEnabled() {
            return isEnabled;
        }

        public String getDeliverableTable() {
            return deliverableTable;
        }

        public String getPositionDescription() {
            return positionDescription;
        }

        public Deliverable getDeliverable() {
            return deliverable;
        }

        public String getPositionTrigger() {
            return positionTrigger;
        }

        public int getDeliverableId() {
            return deliverableId;
        }

        public int getWeightScore() {
            return weightScore;
        }

        public String getGroupDescription() {
            return groupDescription;
        }

        public int get_Id() {
            return _Id;
        }

        public String getSubSort() {
            return subSort;
        }

    }

    public class MessageDC {
        @SerializedName("message")
        private String message;

        @SerializedName("button")
        private String button;

        public String getMessage() {
            return message;
        }

        public String getButton() {
            return button;
        }
    }
}
