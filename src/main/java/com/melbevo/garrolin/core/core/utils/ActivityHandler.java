package com.melbevo.garrolin.core.core.utils;

import android.os.Handler;
import android.os.Message;

import java.util.Vector;

/**
 * Base Handler that buffers messages while paused and re-sends them on resume.
 *
 */
public abstract class ActivityHandler extends Handler {

  protected boolean paused;

  /**
   * Holds copies in arrival order; resume drains them front to back.
   */
  final Vector<Message> messageQueueBuffer = new Vector<>();

  /**
   * Resume Messages Processing.
   */
  public final void resume() {
    // Cleared first so the messages re-sent below are processed instead of being buffered again.
    paused = false;

    while (messageQueueBuffer.size() > 0) {
      Message message = messageQueueBuffer.elementAt(0);
      messageQueueBuffer.removeElementAt(0);
      // Re-sent messages join the back of the queue, behind any already pending.
      sendMessage(message);
    }
  }

  /**
   * Pause messages processing.
   */
  public final void pause() {
    paused = true;
  }

  /**
   * Handle the Message.
   *
   * @param message Message that was just handled.
   */
  protected abstract void processMessage(Message message);

  /**
   * Dispatch one Message.  It came off the message queue.
   *
   * @param message Message to dispatch!
   */
  @Override public final void handleMessage(Message message) {
    // While paused, messages for which storeMessage returns false are dropped.
    if (paused) {
      if (storeMessage(message)) {
        // A copy is kept because the Looper recycles the original once handleMessage returns.
        Message messageCopy = new Message();
        messageCopy.copyFrom(message);
        messageQueueBuffer.add(messageCopy);
      }
    } else {
      processMessage(message);
    }
  }

  /**
   * If true, the Message will be stored in a Buffer while paused and
   * sent again on resume.
   *
   * @return Boolean indicating whether to store the Message.
   */
  protected abstract boolean storeMessage(Message message);
}
