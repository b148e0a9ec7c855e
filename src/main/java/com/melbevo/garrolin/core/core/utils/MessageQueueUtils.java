package com.melbevo.garrolin.core.core.utils;

import com.melbevo.garrolin.core.core.api.dto.MessageDTO;
import com.melbevo.garrolin.core.core.api.dto.message.TutorialTipsMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads what the steps need from a step's message queue.
 */
public class MessageQueueUtils {
    private static MessageQueueUtils instance;

    public static synchronized MessageQueueUtils getInstance() {
        if (instance == null) {
            instance = new MessageQueueUtils();
        }
        return instance;
    }

    /**
     * The tips of every tutorial-tips message in the queue, in queue order; empty when there are
     * none or the queue is null.
     */
    public List<TutorialTipsMessage.TutorialTip> getTutorialTips(List<MessageDTO> messageQueue) {
        final List<TutorialTipsMessage.TutorialTip> tutorialTips = new ArrayList<>();
        if (messageQueue != null) {
            for (MessageDTO message : messageQueue) {
                if (message instanceof TutorialTipsMessage && ((TutorialTipsMessage) message).getTutorialTips() != null) {
                    tutorialTips.addAll(((TutorialTipsMessage) message).getTutorialTips());
                }
            }
        }
        return tutorialTips;
    }
}
