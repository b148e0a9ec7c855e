// Stand-in for the Leanplum SDK: a task queued until an activity is active.
package com.leanplum.callbacks;

public abstract class PostponableAction implements Runnable {
}
