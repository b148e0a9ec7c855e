/*
 * Immutable model of one message entry, built from a dto whose getMessage() supplies every value.
 * fromMessageDto reads each value into a private MessageBuilder, converts the nested deliverable
 * dto with Deliverable.fromDeliverableDto, and build() passes the builder to the private
 * constructor, which copies each field into a final field. Because the constructor and the builder
 * are private, fromMessageDto is the only way for outside code to create an instance. A Message
 * therefore holds a converted model Deliverable rather than the dto itself.
 */
package com.melbevo.garrolin.core.core.models;

public class Message {
    private final int position_id;
    private final String position_trigger;
    private final String position_description;
    private final boolean isEnabled;
    private final int _ID;
    private final int groupId;
    private final int prioritySort;
    private final String subSort;
    private final String groupDescription;
    private final String deliverableTable;
    private final int deliverableId;
    private final int weightScore;
    private final String percentVar;
    private final String deliverableTemplate;
    /**
     * Never null in an instance from fromMessageDto, because Deliverable.fromDeliverableDto either
     * returns a new object or throws.
     */
    private final Deliverable deliverable;

    /**
     * Copies the builder's fields one to one; a new field must be added here, to MessageBuilder
     * and to fromMessageDto, or it stays at its default (0, null or false).
     */
    private Message(MessageBuilder builder) {
        this.position_id = builder.position_id;
        this.position_trigger = builder.position_trigger;
        this.position_description = builder.position_description;
        this.isEnabled = builder.isEnabled;
        this._ID = builder._ID;
        this.groupId = builder.groupId;
        this.prioritySort = builder.prioritySort;
        this.subSort = builder.subSort;
        this.groupDescription = builder.groupDescription;
        this.deliverableTable = builder.deliverableTable;
        this.deliverableId = builder.deliverableId;
        this.weightScore = builder.weightScore;
        this.percentVar = builder.percentVar;
        this.deliverableTemplate = builder.deliverableTemplate;
        this.deliverable = builder.deliverable;
    }

    /**
     * dto.getMessage() is called afresh for each of the fifteen values rather than kept in a
     * local. If it returns null, the first chain throws NullPointerException; a null deliverable
     * inside it also throws, because fromDeliverableDto dereferences its argument at once. A
     * successful return therefore means every nested object was present. The dto's get_Id() feeds
     * _ID.
     */
    public static Message fromMessageDto(com.melbevo.garrolin.core.core.dto.Message dto) {
        return new Message.MessageBuilder()
                .position_id(dto.getMessage().getPositionId())
                .position_trigger(dto.getMessage().getPositionTrigger())
                .position_description(dto.getMessage().getPositionDescription())
                .isEnabled(dto.getMessage().isEnabled())
                ._ID(dto.getMessage().get_Id())
                .groupId(dto.getMessage().getGroupId())
                .prioritySort(dto.getMessage().getPrioritySort())
                .subSort(dto.getMessage().getSubSort())
                .groupDescription(dto.getMessage().getGroupDescription())
                .deliverableTable(dto.getMessage().getDeliverableTable())
                .deliverableId(dto.getMessage().getDeliverableId())
                .weightScore(dto.getMessage().getWeightScore())
                .percentVar(dto.getMessage().getPercentVar())
                .deliverableTemplate(dto.getMessage().getDeliverableTemplate())
                .deliverable(Deliverable.fromDeliverableDto(dto.getMessage().getDeliverable()))
                .build();
    }


    /**
     * Getters return the copied values unchanged; getId reads the _ID field filled from the dto's
     * get_Id().
     */
    public int getPositionId() {
        return position_id;
    }

    public String getPositionTrigger() {
        return position_trigger;
    }

    public String getPositionDescription() {
        return position_description;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public int getId() {
        return _ID;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getPrioritySort() {
        return prioritySort;
    }

    public String getSubSort() {
        return subSort;
    }

    public String getGroupDescription() {
        return groupDescription;
    }

    public String getDeliverableTable() {
        return deliverableTable;
    }

    public int getDeliverableId() {
        return deliverableId;
    }

    /**
     * This accessor and percentVar() have no get prefix, so callers must use these exact names.
     */
    public int weightScore() {
        return weightScore;
    }

    public String percentVar() {
        return percentVar;
    }

    public String getDeliverableTemplate() {
        return deliverableTemplate;
    }

    /**
     * Returns the held Deliverable itself; since Deliverable has no setters, callers can read it
     * but cannot alter it through this reference.
     */
    public Deliverable getDelivarable() {
        return deliverable;
    }

    //builder class
    private static class MessageBuilder {
        /**
         * Fields start at Java defaults (0, null, false) until a setter runs; fromMessageDto calls
         * a setter for all fifteen before build().
         */
        private int position_id;
        private String position_trigger;
        private String position_description;
        private boolean isEnabled;
        private int _ID;
        private int groupId;
        private int prioritySort;
        private String subSort;
        private String groupDescription;
        private String deliverableTable;
        private int deliverableId;
        private int weightScore;
        private String percentVar;
        private String deliverableTemplate;
        private Deliverable deliverable;

        public MessageBuilder() {
        }

        public MessageBuilder position_id(int position_id) {
            this.position_id = position_id;
            return this;
        }

        public MessageBuilder position_trigger(String position_trigger) {
            this.position_trigger = position_trigger;
            return this;
        }

        public MessageBuilder position_description(String position_description) {
            this.position_description = position_description;
            return this;
        }

        public MessageBuilder isEnabled(boolean isEnabled) {
            this.isEnabled = isEnabled;
            return this;
        }

        /**
         * The parameter is named id but is stored into _ID, which getId later returns.
         */
        public MessageBuilder _ID(int id) {
            this._ID = id;
            return this;
        }

        public MessageBuilder groupId(int groupId) {
            this.groupId = groupId;
            return this;
        }

        public MessageBuilder prioritySort(int prioritySort) {
            this.prioritySort = prioritySort;
            return this;
        }

        public MessageBuilder subSort(String subSort) {
            this.subSort = subSort;
            return this;
        }

        public MessageBuilder groupDescription(String groupDescription) {
            this.groupDescription = groupDescription;
            return this;
        }

        public MessageBuilder deliverableTable(String deliverableTable) {
            this.deliverableTable = deliverableTable;
            return this;
        }

        public MessageBuilder deliverableId(int deliverableId) {
            this.deliverableId = deliverableId;
            return this;
        }

        public MessageBuilder weightScore(int weightScore) {
            this.weightScore = weightScore;
            return this;
        }

        public MessageBuilder percentVar(String percentVar) {
            this.percentVar = percentVar;
            return this;
        }

        public MessageBuilder deliverableTemplate(String deliverableTemplate) {
            this.deliverableTemplate = deliverableTemplate;
            return this;
        }

        /**
         * Stores the reference as given, and build() hands that same reference to the Message, so
         * the builder and the Message share one Deliverable.
         */
        public MessageBuilder deliverable(Deliverable deliverable) {
            this.deliverable = deliverable;
            return this;
        }

        /**
         * Each call returns a fresh Message from the builder's current state; Messages already
         * built are unaffected by later setter calls.
         */
        public Message build() {
            return new Message(this);
        }
    }
}
