/*
 * Runs a per-owner state machine on the statemap runtime. Each public event method records its
 * transition name and hands the call to the current shared state object. That state runs exit,
 * switches state, then runs the new state's entry action on the owning TwitterHelper. Tweet and
 * Follow first pass through a pre-login state, which pushes LoggingIn onto the state stack; the
 * login result pops back to that state and is raised again there. From there the flow leads to
 * sending, following, error or cancel states. Every Fire state and LoggingOut return to Ready on
 * Done.
 */
package com.melbevo.garrolin.core.core.utils;

import statemap.FSMContext;
import statemap.State;
import statemap.StateUndefinedException;
import statemap.TransitionUndefinedException;

/**
 * State machine driving the login, tweet, follow and logout flows of {@link TwitterHelper}.
 */
@SuppressWarnings("unused")
public class TwitterHelperStateMachine extends FSMContext {

    /**
     * Serialization version for this context. Together with the transient owner below, a restored
     * machine keeps its current state but not its owner.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The TwitterHelper whose sm* actions every state calls. Because the field is transient, it is
     * null after deserialization until setOwner supplies it. Any entry action or Default reached
     * before then would call through a null reference.
     */
    private transient TwitterHelper _owner;

    /**
     * Starts the machine in Ready. The constructor only stores the state. Call enterStartState
     * afterwards to run its entry action, which for Ready is the inherited no-op.
     */
    public TwitterHelperStateMachine(TwitterHelper owner) {
        this(owner, TwitterHelperMap.Ready);
    }

    /**
     * Lets a caller begin from any TwitterHelperState, for example one kept from an earlier run.
     * The owner is stored without the null check that setOwner applies.
     */
    public TwitterHelperStateMachine(TwitterHelper owner, TwitterHelperState startState) {
        super(startState);
        _owner = owner;
    }

    /**
     * Runs the entry action of the current state without a transition, so no exit runs and
     * _transition stays untouched. With SendingTweet as the start state, for example, this would
     * call smSendTweet at once.
     */
    public void enterStartState() {
        getState().entry(this);
        return;
    }

    /**
     * Returns the owner's identity hash, the same number every debug line prints in brackets, so
     * log lines can be matched to one owner. While the owner is null this is 0.
     */
    public int getIdentityId() {
        return System.identityHashCode(_owner);
    }

    /**
     * Every event method follows one pattern. It stores the event name in _transition so the base
     * Default's TransitionUndefinedException can name it, dispatches to the current state's method
     * of the same name, then resets the name to an empty string. Done is the event that the Fire
     * states, ClearSession and LoggingOut wait for before they move on.
     */
    public void Done() {
        _transition = "Done";
        getState().Done(this);
        _transition = "";
        return;
    }

    /**
     * Handled only by SendingTweet, which moves to FireDuplicateTweetError. Raised in any other
     * state, it reaches that state's Default.
     */
    public void DuplicateTweet() {
        _transition = "DuplicateTweet";
        getState().DuplicateTweet(this);
        _transition = "";
        return;
    }

    /**
     * Starts the follow flow; only Ready handles it, moving to FollowPreLogin. In every other
     * state it is reported as an unknown transition.
     */
    public void Follow() {
        _transition = "Follow";
        getState().Follow(this);
        _transition = "";
        return;
    }

    /**
     * Only PerformingFollow handles this. It leads to FireFollowError and then back to Ready on
     * Done.
     */
    public void FollowError() {
        _transition = "FollowError";
        getState().FollowError(this);
        _transition = "";
        return;
    }

    /**
     * Success signal of a follow. Only PerformingFollow handles it, moving to
     * FireFollowSuccessful.
     */
    public void Following() {
        _transition = "Following";
        getState().Following(this);
        _transition = "";
        return;
    }

    /**
     * Only TweetPreLogin and FollowPreLogin handle Login. They push LoggingIn on top of themselves
     * instead of leaving, so the pre-login state stays on the stack to receive the result.
     */
    public void Login() {
        _transition = "Login";
        getState().Login(this);
        _transition = "";
        return;
    }

    /**
     * Handled in three places. ProcessingLoginResultCode pops and raises it again; the two
     * pre-login states send it to ClearSession. LoggingIn has no handler for it, so raised there
     * it goes to LoggingIn's Default.
     */
    public void LoginCancelled() {
        _transition = "LoginCancelled";
        getState().LoginCancelled(this);
        _transition = "";
        return;
    }

    /**
     * Handled by LoggingIn and ProcessingLoginResultCode, which pop to the saved pre-login state
     * and raise it again there. That pre-login state then moves to FireLoginError.
     */
    public void LoginError() {
        _transition = "LoginError";
        getState().LoginError(this);
        _transition = "";
        return;
    }

    /**
     * Follows the same pop-and-raise path as LoginError. The pre-login state then continues to
     * SendingTweet for a tweet, or to PerformingFollow for a follow.
     */
    public void LoginSuccessful() {
        _transition = "LoginSuccessful";
        getState().LoginSuccessful(this);
        _transition = "";
        return;
    }

    /**
     * Only Ready handles Logout, moving to LoggingOut, which clears the session and returns to
     * Ready on Done. Raised during a login, tweet or follow, it goes to that state's Default.
     */
    public void Logout() {
        _transition = "Logout";
        getState().Logout(this);
        _transition = "";
        return;
    }

    /**
     * In LoggingIn this moves to ProcessingLoginResultCode. In Ready it is accepted and ignored.
     * In every other state it is an unknown transition.
     */
    public void OnActivityResult() {
        _transition = "OnActivityResult";
        getState().OnActivityResult(this);
        _transition = "";
        return;
    }

    /**
     * Starts the tweet flow; only Ready handles it, moving to TweetPreLogin. Any other state
     * reports it through Default.
     */
    public void Tweet() {
        _transition = "Tweet";
        getState().Tweet(this);
        _transition = "";
        return;
    }

    /**
     * Failure signal; only SendingTweet handles it, leading to FireTweetError and then Ready.
     */
    public void TweetError() {
        _transition = "TweetError";
        getState().TweetError(this);
        _transition = "";
        return;
    }

    /**
     * Success signal; only SendingTweet handles it, leading to FireTweetSuccessful and then Ready.
     */
    public void TweetSuccessful() {
        _transition = "TweetSuccessful";
        getState().TweetSuccessful(this);
        _transition = "";
        return;
    }

    /**
     * Casts the base _state to this machine's state type. _state is null while a Default handler
     * runs its report. Calling getState or any event from inside smReportUnknownTransition
     * therefore throws StateUndefinedException.
     */
    public TwitterHelperState getState() throws StateUndefinedException {
        if (_state == null) {
            throw (new StateUndefinedException());
        }
        return ((TwitterHelperState) _state);
    }

    /**
     * Used by the state classes to reach the owner's sm* actions. On a deserialized machine it
     * returns null until setOwner has been called.
     */
    protected TwitterHelper getOwner() {
        return (_owner);
    }

    /**
     * Reattaches an owner, for example after deserialization. A null owner is rejected with
     * NullPointerException and the previous owner is kept.
     */
    public void setOwner(TwitterHelper owner) {
        if (owner == null) {
            throw (
                    new NullPointerException("null owner"));
        } else {
            _owner = owner;
        }
        return;
    }

    /**
     * Holds one shared instance of each of the 16 states, numbered 0 to 15, with names prefixed by
     * TwitterHelperMap. The instances keep no per-machine data, so all machines share them. Every
     * transition points at these constants rather than creating new states.
     */
    static abstract class TwitterHelperMap {

        /**
         * The idle state and default start state. It is the only state that accepts Tweet, Follow
         * and Logout, and every completed flow returns here.
         */
        public static final TwitterHelperMap_Ready
                Ready = new TwitterHelperMap_Ready("TwitterHelperMap.Ready", 0);

        /**
         * First step of the tweet flow. It waits here for Login or for a forwarded login outcome.
         */
        public static final TwitterHelperMap_TweetPreLogin
                TweetPreLogin = new TwitterHelperMap_TweetPreLogin("TwitterHelperMap.TweetPreLogin", 1);

        /**
         * First step of the follow flow; it mirrors TweetPreLogin except for where a successful
         * login leads.
         */
        public static final TwitterHelperMap_FollowPreLogin
                FollowPreLogin = new TwitterHelperMap_FollowPreLogin("TwitterHelperMap.FollowPreLogin", 2);

        /**
         * Entered after a successful login in the follow flow. It waits for FollowError or
         * Following from the owner.
         */
        public static final TwitterHelperMap_PerformingFollow
        PerformingFollow = new TwitterHelperMap_PerformingFollow("TwitterHelperMap.PerformingFollow", 3);

        public static final TwitterHelperMap_FireFollowError
            FireFollowError = new TwitterHelperMap_FireFollowError("TwitterHelperMap.FireFollowError", 4);
        
        public static final TwitterHelperMap_FireFollowSuccessful
            FireFollowSuccessful = new TwitterHelperMap_FireFollowSuccessful("TwitterHelperMap.FireFollowSuccessful", 5);
            
        /**
         * Pushed above a pre-login state by Login. The pre-login state lies under it on the stack
         * until a result pops it.
         */
        public static final TwitterHelperMap_LoggingIn
                LoggingIn = new TwitterHelperMap_LoggingIn("TwitterHelperMap.LoggingIn", 6);

        /**
         * Replaces LoggingIn at the top of the stack through setState after OnActivityResult. The
         * pre-login state beneath it is still the one a pop returns to.
         */
        public static final TwitterHelperMap_ProcessingLoginResultCode
                ProcessingLoginResultCode = new TwitterHelperMap_ProcessingLoginResultCode("TwitterHelperMap.ProcessingLoginResultCode", 7);

        /**
         * Entered after a successful login in the tweet flow. It waits for one of three tweet
         * outcomes.
         */
        public static final TwitterHelperMap_SendingTweet
                SendingTweet = new TwitterHelperMap_SendingTweet("TwitterHelperMap.SendingTweet", 8);

        public static final TwitterHelperMap_FireDuplicateTweetError
                FireDuplicateTweetError = new TwitterHelperMap_FireDuplicateTweetError("TwitterHelperMap.FireDuplicateTweetError", 9);

        /**
         * Shared by the tweet and follow flows. Either pre-login state enters it on LoginError.
         */
        public static final TwitterHelperMap_FireLoginError
                FireLoginError = new TwitterHelperMap_FireLoginError("TwitterHelperMap.FireLoginError", 10);

        public static final TwitterHelperMap_FireLoginCancelled
                FireLoginCancelled = new TwitterHelperMap_FireLoginCancelled("TwitterHelperMap.FireLoginCancelled", 11);

        public static final TwitterHelperMap_FireTweetError
                FireTweetError = new TwitterHelperMap_FireTweetError("TwitterHelperMap.FireTweetError", 12);

        public static final TwitterHelperMap_FireTweetSuccessful
                FireTweetSuccessful = new TwitterHelperMap_FireTweetSuccessful("TwitterHelperMap.FireTweetSuccessful", 13);

        /**
         * Used when a login is cancelled. Its Done leads to FireLoginCancelled rather than Ready.
         */
        public static final TwitterHelperMap_ClearSession
                ClearSession = new TwitterHelperMap_ClearSession("TwitterHelperMap.ClearSession", 14);

        /**
         * Used by Logout. It runs the same session-clearing action as ClearSession but returns
         * straight to Ready on Done.
         */
        public static final TwitterHelperMap_LoggingOut
                LoggingOut = new TwitterHelperMap_LoggingOut("TwitterHelperMap.LoggingOut", 15);

    }

    /**
     * Common superclass of all 16 state classes; it adds nothing to TwitterHelperState.
     */
    protected static class TwitterHelperMap_Default extends TwitterHelperState {

        private static final long serialVersionUID = 1L;

        protected TwitterHelperMap_Default(String name, int id) {
            super(name, id);
        }

    }

    /**
     * Each concrete state class overrides only the events it reacts to. Every other event falls
     * through TwitterHelperState to that class's own Default.
     */
    private static final class TwitterHelperMap_Ready
            extends TwitterHelperMap_Default {

        private static final long serialVersionUID = 1L;

        private TwitterHelperMap_Ready(String name, int id) {
            super(name, id);
        }

        /**
         * Handles an unknown event in Ready. The current state is saved, and _state is cleared
         * while the owner reports. The finally block restores the state even if
         * smReportUnknownTransition throws, so the machine stays in Ready and no exit or entry
         * runs. Every state's Default repeats this pattern.
         */
        protected void Default(TwitterHelperStateMachine context) {
            TwitterHelper ctxt = context.getOwner();
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.Ready");
            }
            TwitterHelperState endState = context.getState();
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.Ready.Default()");
            }
            context.clearState();
            try {
                ctxt.smReportUnknownTransition();

            } finally {
                if (context.getDebugFlag()) {
                    context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.Ready.Default()");
                }
                context.setState(endState);
            }
            return;
        }

        /**
         * Shows the regular transition pattern: exit the old state, switch with setState, then run
         * the new state's entry. Here, entering FollowPreLogin calls smTransitionLogin. Because
         * entry runs after setState, an event the owner raises synchronously from that entry is
         * already dispatched to the new state.
         */
        protected void Follow(TwitterHelperStateMachine context) {
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.Ready");
            }
            context.getState().exit(context);
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.Ready.Follow()");
            }
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.Ready.Follow()");
            }
            context.setState(TwitterHelperMap.FollowPreLogin);
            context.getState().entry(context);
            return;
        }

        /**
         * Leaves Ready for LoggingOut, whose entry clears the session and then calls
         * smTransitionDone.
         */
        protected void Logout(TwitterHelperStateMachine context) {
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.Ready");
            }
            context.getState().exit(context);
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.Ready.Logout()");
            }
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.Ready.Logout()");
            }
            context.setState(TwitterHelperMap.LoggingOut);
            context.getState().entry(context);
            return;
        }

        /**
         * A loopback with no action: no exit, no entry and no state change. A stray activity
         * result while idle is dropped without being reported as unknown.
         */
        protected void OnActivityResult(TwitterHelperStateMachine context) {
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.Ready");
            }
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.Ready.OnActivityResult()");
            }
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.Ready.OnActivityResult()");
            }
            return;
        }

        /**
         * Enters TweetPreLogin, whose entry calls smTransitionLogin. The tweet is only sent once a
         * successful login result reaches that state.
         */
        protected void Tweet(TwitterHelperStateMachine context) {
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.Ready");
            }
            context.getState().exit(context);
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.Ready.Tweet()");
            }
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.Ready.Tweet()");
            }
            context.setState(TwitterHelperMap.TweetPreLogin);
            context.getState().entry(context);
            return;
        }
    }

    /**
     * All Fire states share one shape. Entry calls the owner's notification action and then
     * smTransitionDone. Done is the only event they handle, and it leads back to Ready.
     */
    private static final class TwitterHelperMap_FireDuplicateTweetError
            extends TwitterHelperMap_Default {

        private static final long serialVersionUID = 1L;

        private TwitterHelperMap_FireDuplicateTweetError(String name, int id) {
            super(name, id);
        }

        /**
         * setState ran before this entry, so this state is already current while both calls run. A
         * Done raised during smTransitionDone is therefore handled by this state's Done.
         */
        protected void entry(TwitterHelperStateMachine context) {
            TwitterHelper ctxt = context.getOwner();
            ctxt.smFireDuplicateTweetError();
            ctxt.smTransitionDone();
            return;
        }

        /**
         * Uses the same save, clear, report and restore sequence as Ready, so the machine remains
         * in FireDuplicateTweetError.
         */
        protected void Default(TwitterHelperStateMachine context) {
            TwitterHelper ctxt = context.getOwner();
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.FireDuplicateTweetError");
            }
            TwitterHelperState endState = context.getState();
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.FireDuplicateTweetError.Default()");
            }
            context.clearState();
            try {
                ctxt.smReportUnknownTransition();

            } finally {
                if (context.getDebugFlag()) {
                    context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.FireDuplicateTweetError.Default()");
                }
                context.setState(endState);
            }
            return;
        }

        /**
         * Closes the duplicate-tweet flow and returns to Ready, whose entry does nothing.
         */
        protected void Done(TwitterHelperStateMachine context) {
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.FireDuplicateTweetError");
            }
            context.getState().exit(context);
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.FireDuplicateTweetError.Done()");
            }
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.FireDuplicateTweetError.Done()");
            }
            context.setState(TwitterHelperMap.Ready);
            context.getState().entry(context);
            return;
        }
    }

    /**
     * Entered from either pre-login state on LoginError. By that point the pre-login state has
     * already been popped off the stack.
     */
    private static final class TwitterHelperMap_FireLoginError
            extends TwitterHelperMap_Default {

        private static final long serialVersionUID = 1L;

        private TwitterHelperMap_FireLoginError(String name, int id) {
            super(name, id);
        }

        /**
         * The error notification comes before smTransitionDone, so it runs while FireLoginError is
         * still the current state.
         */
        protected void entry(TwitterHelperStateMachine context) {
            TwitterHelper ctxt = context.getOwner();
            ctxt.smFireLoginError();
            ctxt.smTransitionDone();
            return;
        }

        protected void Default(TwitterHelperStateMachine context) {
            TwitterHelper ctxt = context.getOwner();
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.FireLoginError");
            }
            TwitterHelperState endState = context.getState();
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.FireLoginError.Default()");
            }
            context.clearState();
            try {
                ctxt.smReportUnknownTransition();

            } finally {
                if (context.getDebugFlag()) {
                    context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.FireLoginError.Default()");
                }
                context.setState(endState);
            }
            return;
        }

        /**
         * Returns to Ready. The stack is already back to its depth from before Login, because
         * LoggingIn or ProcessingLoginResultCode popped before forwarding the error.
         */
        protected void Done(TwitterHelperStateMachine context) {
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.FireLoginError");
            }
            context.getState().exit(context);
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.FireLoginError.Done()");
            }
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.FireLoginError.Done()");
            }
            context.setState(TwitterHelperMap.Ready);
            context.getState().entry(context);
            return;
        }
    }

    /**
     * Last step of the cancel path. ClearSession's Done leads here, so the session is cleared
     * before the cancellation is announced.
     */
    private static final class TwitterHelperMap_FireLoginCancelled
            extends TwitterHelperMap_Default {

        private static final long serialVersionUID = 1L;

        private TwitterHelperMap_FireLoginCancelled(String name, int id) {
            super(name, id);
        }

        /**
         * Announces the cancellation, then signals completion so Done can take the machine to
         * Ready.
         */
        protected void entry(TwitterHelperStateMachine context) {
            TwitterHelper ctxt = context.getOwner();
            ctxt.smFireLoginCancelled();
            ctxt.smTransitionDone();
            return;
        }

        protected void Default(TwitterHelperStateMachine context) {
            TwitterHelper ctxt = context.getOwner();
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.FireLoginCancelled");
            }
            TwitterHelperState endState = context.getState();
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.FireLoginCancelled.Default()");
            }
            context.clearState();
            try {
                ctxt.smReportUnknownTransition();

            } finally {
                if (context.getDebugFlag()) {
                    context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.FireLoginCancelled.Default()");
                }
                context.setState(endState);
            }
            return;
        }

        /**
         * Returns to Ready once the cancellation has been announced.
         */
        protected void Done(TwitterHelperStateMachine context) {
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.FireLoginCancelled");
            }
            context.getState().exit(context);
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.FireLoginCancelled.Done()");
            }
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.FireLoginCancelled.Done()");
            }
            context.setState(TwitterHelperMap.Ready);
            context.getState().entry(context);
            return;
        }
    }

    /**
     * Entered only from SendingTweet on TweetError.
     */
    private static final class TwitterHelperMap_FireTweetError
            extends TwitterHelperMap_Default {

        private static final long serialVersionUID = 1L;

        private TwitterHelperMap_FireTweetError(String name, int id) {
            super(name, id);
        }

        /**
         * Notifies about the failed tweet, then signals completion.
         */
        protected void entry(TwitterHelperStateMachine context) {
            TwitterHelper ctxt = context.getOwner();
            ctxt.smFireTweetError();
            ctxt.smTransitionDone();
            return;
        }

        protected void Default(TwitterHelperStateMachine context) {
            TwitterHelper ctxt = context.getOwner();
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.FireTweetError");
            }
            TwitterHelperState endState = context.getState();
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.FireTweetError.Default()");
            }
            context.clearState();
            try {
                ctxt.smReportUnknownTransition();

            } finally {
                if (context.getDebugFlag()) {
                    context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.FireTweetError.Default()");
                }
                context.setState(endState);
            }
            return;
        }

        protected void Done(TwitterHelperStateMachine context) {
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.FireTweetError");
            }
            context.getState().exit(context);
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.FireTweetError.Done()");
            }
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.FireTweetError.Done()");
            }
            context.setState(TwitterHelperMap.Ready);
            context.getState().entry(context);
            return;
        }
    }

    /**
     * Entered only from SendingTweet on TweetSuccessful.
     */
    private static final class TwitterHelperMap_FireTweetSuccessful
            extends TwitterHelperMap_Default {

        private static final long serialVersionUID = 1L;

        private TwitterHelperMap_FireTweetSuccessful(String name, int id) {
            super(name, id);
        }

        protected void entry(TwitterHelperStateMachine context) {
            TwitterHelper ctxt = context.getOwner();
            ctxt.smFireTweetSuccessful();
            ctxt.smTransitionDone();
            return;
        }

        protected void Default(TwitterHelperStateMachine context) {
            TwitterHelper ctxt = context.getOwner();
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.FireTweetSuccessful");
            }
            TwitterHelperState endState = context.getState();
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.FireTweetSuccessful.Default()");
            }
            context.clearState();
            try {
                ctxt.smReportUnknownTransition();

            } finally {
                if (context.getDebugFlag()) {
                    context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.FireTweetSuccessful.Default()");
                }
                context.setState(endState);
            }
            return;
        }

        /**
         * Ends the successful tweet flow back in Ready.
         */
        protected void Done(TwitterHelperStateMachine context) {
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.FireTweetSuccessful");
            }
            context.getState().exit(context);
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.FireTweetSuccessful.Done()");
            }
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.FireTweetSuccessful.Done()");
            }
            context.setState(TwitterHelperMap.Ready);
            context.getState().entry(context);
            return;
        }
    }

    /**
     * Middle step of a cancelled login. It is entered from TweetPreLogin or FollowPreLogin on
     * LoginCancelled.
     */
    private static final class TwitterHelperMap_ClearSession
            extends TwitterHelperMap_Default {

        private static final long serialVersionUID = 1L;

        private TwitterHelperMap_ClearSession(String name, int id) {
            super(name, id);
        }

        /**
         * Clears the session, then signals completion. Its Done then chains into
         * FireLoginCancelled.
         */
        protected void entry(TwitterHelperStateMachine context) {
            TwitterHelper ctxt = context.getOwner();
            ctxt.smClearSession();
            ctxt.smTransitionDone();
            return;
        }

        protected void Default(TwitterHelperStateMachine context) {
            TwitterHelper ctxt = context.getOwner();
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.ClearSession");
            }
            TwitterHelperState endState = context.getState();
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.ClearSession.Default()");
            }
            context.clearState();
            try {
                ctxt.smReportUnknownTransition();

            } finally {
                if (context.getDebugFlag()) {
                    context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.ClearSession.Default()");
                }
                context.setState(endState);
            }
            return;
        }

        protected void Done(TwitterHelperStateMachine context) {
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.ClearSession");
            }
            context.getState().exit(context);
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.ClearSession.Done()");
            }
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.ClearSession.Done()");
            }
            // Chains straight into FireLoginCancelled and runs its entry. One LoginCancelled from
            // a pre-login state therefore ends in smClearSession, smTransitionDone,
            // smFireLoginCancelled and smTransitionDone, in that order.
            context.setState(TwitterHelperMap.FireLoginCancelled);
            context.getState().entry(context);
            return;
        }
    }

    /**
     * The top-of-stack state while the owner interprets the activity result. It accepts all three
     * login outcomes and hands each one back to the pre-login state underneath.
     */
    private static final class TwitterHelperMap_ProcessingLoginResultCode
            extends TwitterHelperMap_Default {

        private static final long serialVersionUID = 1L;

        private TwitterHelperMap_ProcessingLoginResultCode(String name, int id) {
            super(name, id);
        }

        /**
         * No smTransitionDone follows this action. The state leaves only on LoginCancelled,
         * LoginError or LoginSuccessful.
         */
        protected void entry(TwitterHelperStateMachine context) {
            TwitterHelper ctxt = context.getOwner();
            ctxt.smProcessLoginResultCode();
            return;
        }

        protected void Default(TwitterHelperStateMachine context) {
            TwitterHelper ctxt = context.getOwner();
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.ProcessingLoginResultCode");
            }
            TwitterHelperState endState = context.getState();
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.ProcessingLoginResultCode.Default()");
            }
            context.clearState();
            try {
                ctxt.smReportUnknownTransition();

            } finally {
                if (context.getDebugFlag()) {
                    context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.ProcessingLoginResultCode.Default()");
                }
                context.setState(endState);
            }
            return;
        }

        /**
         * Pop-and-forward: after exit, popState makes the saved pre-login state current again, and
         * the same event is raised on the context so that state picks the next step. Trace:
         * TweetPreLogin pushes LoggingIn, OnActivityResult swaps in this state, and LoginCancelled
         * pops to TweetPreLogin, which goes to ClearSession. No entry call follows the pop here,
         * so smTransitionLogin does not run again.
         */
        protected void LoginCancelled(TwitterHelperStateMachine context) {
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.ProcessingLoginResultCode");
            }
            context.getState().exit(context);
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.ProcessingLoginResultCode.LoginCancelled()");
            }
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.ProcessingLoginResultCode.LoginCancelled()");
            }
            context.popState();
            context.LoginCancelled();
            return;
        }

        /**
         * The same pop-and-forward. The restored pre-login state then moves to FireLoginError.
         */
        protected void LoginError(TwitterHelperStateMachine context) {
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.ProcessingLoginResultCode");
            }
            context.getState().exit(context);
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.ProcessingLoginResultCode.LoginError()");
            }
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.ProcessingLoginResultCode.LoginError()");
            }
            context.popState();
            context.LoginError();
            return;
        }

        /**
         * The same pop-and-forward. TweetPreLogin then goes to SendingTweet, and FollowPreLogin
         * goes to PerformingFollow.
         */
        protected void LoginSuccessful(TwitterHelperStateMachine context) {
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.ProcessingLoginResultCode");
            }
            context.getState().exit(context);
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.ProcessingLoginResultCode.LoginSuccessful()");
            }
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.ProcessingLoginResultCode.LoginSuccessful()");
            }
            context.popState();
            context.LoginSuccessful();
            return;
        }
    }

    /**
     * Sends the tweet after a successful login, then routes each of three outcomes to its own Fire
     * state.
     */
    private static final class TwitterHelperMap_SendingTweet
            extends TwitterHelperMap_Default {

        private static final long serialVersionUID = 1L;

        private TwitterHelperMap_SendingTweet(String name, int id) {
            super(name, id);
        }

        /**
         * Starts sending. The machine stays here until the owner raises DuplicateTweet, TweetError
         * or TweetSuccessful.
         */
        protected void entry(TwitterHelperStateMachine context) {
            TwitterHelper ctxt = context.getOwner();
            ctxt.smSendTweet();
            return;
        }

        protected void Default(TwitterHelperStateMachine context) {
            TwitterHelper ctxt = context.getOwner();
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.SendingTweet");
            }
            TwitterHelperState endState = context.getState();
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.SendingTweet.Default()");
            }
            context.clearState();
            try {
                ctxt.smReportUnknownTransition();

            } finally {
                if (context.getDebugFlag()) {
                    context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.SendingTweet.Default()");
                }
                context.setState(endState);
            }
            return;
        }

        /**
         * A duplicate goes to its own notification state, separate from FireTweetError.
         */
        protected void DuplicateTweet(TwitterHelperStateMachine context) {
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.SendingTweet");
            }
            context.getState().exit(context);
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.SendingTweet.DuplicateTweet()");
            }
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.SendingTweet.DuplicateTweet()");
            }
            context.setState(TwitterHelperMap.FireDuplicateTweetError);
            context.getState().entry(context);
            return;
        }

        /**
         * A generic send failure goes to FireTweetError.
         */
        protected void TweetError(TwitterHelperStateMachine context) {
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.SendingTweet");
            }
            context.getState().exit(context);
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.SendingTweet.TweetError()");
            }
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.SendingTweet.TweetError()");
            }
            context.setState(TwitterHelperMap.FireTweetError);
            context.getState().entry(context);
            return;
        }

        /**
         * A successful send goes to FireTweetSuccessful, which returns to Ready on Done.
         */
        protected void TweetSuccessful(TwitterHelperStateMachine context) {
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.SendingTweet");
            }
            context.getState().exit(context);
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.SendingTweet.TweetSuccessful()");
            }
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.SendingTweet.TweetSuccessful()");
            }
            context.setState(TwitterHelperMap.FireTweetSuccessful);
            context.getState().entry(context);
            return;
        }
    }

    /**
     * Asks for a login, then waits either for Login, which starts the attempt, or for a login
     * outcome forwarded from the states above it on the stack.
     */
    private static final class TwitterHelperMap_TweetPreLogin
            extends TwitterHelperMap_Default {

        private static final long serialVersionUID = 1L;

        private TwitterHelperMap_TweetPreLogin(String name, int id) {
            super(name, id);
        }

        /**
         * smTransitionLogin is its only action. The machine then waits here for Login or a login
         * outcome.
         */
        protected void entry(TwitterHelperStateMachine context) {
            TwitterHelper ctxt = context.getOwner();
            ctxt.smTransitionLogin();
            return;
        }

        protected void Default(TwitterHelperStateMachine context) {
            TwitterHelper ctxt = context.getOwner();
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.TweetPreLogin");
            }
            TwitterHelperState endState = context.getState();
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.TweetPreLogin.Default()");
            }
            context.clearState();
            try {
                ctxt.smReportUnknownTransition();

            } finally {
                if (context.getDebugFlag()) {
                    context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.TweetPreLogin.Default()");
                }
                context.setState(endState);
            }
            return;
        }

        /**
         * No exit is called here, because TweetPreLogin is suspended under LoggingIn rather than
         * left. It is exited later, when the forwarded result arrives.
         */
        protected void Login(TwitterHelperStateMachine context) {
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.TweetPreLogin");
            }
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.TweetPreLogin.Login()");
            }
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.TweetPreLogin.Login()");
            }
            // LoggingIn pops back here with the login result
            context.pushState(TwitterHelperMap.LoggingIn);
            // Runs LoggingIn's entry, smLoggingIn, right after the push.
            context.getState().entry(context);
            return;
        }

        /**
         * Reached after the pop from above. This exit is the one that finally leaves
         * TweetPreLogin; the cancel path then goes through ClearSession.
         */
        protected void LoginCancelled(TwitterHelperStateMachine context) {
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.TweetPreLogin");
            }
            context.getState().exit(context);
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.TweetPreLogin.LoginCancelled()");
            }
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.TweetPreLogin.LoginCancelled()");
            }
            context.setState(TwitterHelperMap.ClearSession);
            context.getState().entry(context);
            return;
        }

        /**
         * A login failure goes to FireLoginError, which returns to Ready on Done.
         */
        protected void LoginError(TwitterHelperStateMachine context) {
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.TweetPreLogin");
            }
            context.getState().exit(context);
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.TweetPreLogin.LoginError()");
            }
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.TweetPreLogin.LoginError()");
            }
            context.setState(TwitterHelperMap.FireLoginError);
            context.getState().entry(context);
            return;
        }

        /**
         * The login succeeded, so the tweet flow continues to SendingTweet, whose entry calls
         * smSendTweet.
         */
        protected void LoginSuccessful(TwitterHelperStateMachine context) {
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.TweetPreLogin");
            }
            context.getState().exit(context);
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.TweetPreLogin.LoginSuccessful()");
            }
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.TweetPreLogin.LoginSuccessful()");
            }
            context.setState(TwitterHelperMap.SendingTweet);
            context.getState().entry(context);
            return;
        }
    }

    /**
     * The follow counterpart of TweetPreLogin, with the same login handling. Only LoginSuccessful
     * differs, leading to PerformingFollow.
     */
    private static final class TwitterHelperMap_FollowPreLogin
            extends TwitterHelperMap_Default {

        private static final long serialVersionUID = 1L;

        private TwitterHelperMap_FollowPreLogin(String name, int id) {
            super(name, id);
        }

        protected void entry(TwitterHelperStateMachine context) {
            TwitterHelper ctxt = context.getOwner();
            ctxt.smTransitionLogin();
            return;
        }

        protected void Default(TwitterHelperStateMachine context) {
            TwitterHelper ctxt = context.getOwner();
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.FollowPreLogin");
            }
            TwitterHelperState endState = context.getState();
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.FollowPreLogin.Default()");
            }
            context.clearState();
            try {
                ctxt.smReportUnknownTransition();

            } finally {
                if (context.getDebugFlag()) {
                    context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.FollowPreLogin.Default()");
                }
                context.setState(endState);
            }
            return;
        }

        /**
         * Same push as in TweetPreLogin. FollowPreLogin stays on the stack, not yet exited,
         * beneath LoggingIn.
         */
        protected void Login(TwitterHelperStateMachine context) {
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.FollowPreLogin");
            }
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.FollowPreLogin.Login()");
            }
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.FollowPreLogin.Login()");
            }
            // LoggingIn pops back here with the login result
            context.pushState(TwitterHelperMap.LoggingIn);
            context.getState().entry(context);
            return;
        }

        /**
         * A cancelled login clears the session through ClearSession, exactly as in the tweet flow.
         */
        protected void LoginCancelled(TwitterHelperStateMachine context) {
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.FollowPreLogin");
            }
            context.getState().exit(context);
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.FollowPreLogin.LoginCancelled()");
            }
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.FollowPreLogin.LoginCancelled()");
            }
            context.setState(TwitterHelperMap.ClearSession);
            context.getState().entry(context);
            return;
        }

        protected void LoginError(TwitterHelperStateMachine context) {
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.FollowPreLogin");
            }
            context.getState().exit(context);
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.FollowPreLogin.LoginError()");
            }
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.FollowPreLogin.LoginError()");
            }
            context.setState(TwitterHelperMap.FireLoginError);
            context.getState().entry(context);
            return;
        }

        /**
         * After a successful login, the follow itself starts through PerformingFollow's entry.
         */
        protected void LoginSuccessful(TwitterHelperStateMachine context) {
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.FollowPreLogin");
            }
            context.getState().exit(context);
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.FollowPreLogin.LoginSuccessful()");
            }
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.FollowPreLogin.LoginSuccessful()");
            }
            context.setState(TwitterHelperMap.PerformingFollow);
            context.getState().entry(context);
            return;
        }
    }

    /**
     * Performs the follow and waits for the owner to report its outcome.
     */
    private static final class TwitterHelperMap_PerformingFollow
            extends TwitterHelperMap_Default {

        private static final long serialVersionUID = 1L;

        private TwitterHelperMap_PerformingFollow(String name, int id) {
            super(name, id);
        }

        protected void entry(TwitterHelperStateMachine context) {
            TwitterHelper ctxt = context.getOwner();
            ctxt.smPerformFollow();
            return;
        }

        protected void Default(TwitterHelperStateMachine context) {
            TwitterHelper ctxt = context.getOwner();
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.PerformingFollow");
            }
            TwitterHelperState endState = context.getState();
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.PerformingFollow.Default()");
            }
            context.clearState();
            try {
                ctxt.smReportUnknownTransition();

            } finally {
                if (context.getDebugFlag()) {
                    context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.PerformingFollow.Default()");
                }
                context.setState(endState);
            }
            return;
        }
        
        /**
         * A failure leads to FireFollowError, then to Ready on Done.
         */
        protected void FollowError(TwitterHelperStateMachine context) {
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.PerformingFollow");
            }
            context.getState().exit(context);
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.PerformingFollow.FollowError()");
            }
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.PerformingFollow.FollowError()");
            }
            context.setState(TwitterHelperMap.FireFollowError);
            context.getState().entry(context);
            return;
        }

        /**
         * Following is the success signal. It leads to FireFollowSuccessful.
         */
        protected void Following(TwitterHelperStateMachine context) {
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.PerformingFollow");
            }
            context.getState().exit(context);
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.PerformingFollow.Following()");
            }
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.PerformingFollow.Following()");
            }
            context.setState(TwitterHelperMap.FireFollowSuccessful);
            context.getState().entry(context);
            return;
        }
    }

    /**
     * Notification state for a failed follow, with the same shape as the other Fire states.
     */
    private static final class TwitterHelperMap_FireFollowError
            extends TwitterHelperMap_Default {

        private static final long serialVersionUID = 1L;

        private TwitterHelperMap_FireFollowError(String name, int id) {
            super(name, id);
        }

        protected void entry(TwitterHelperStateMachine context) {
            TwitterHelper ctxt = context.getOwner();
            ctxt.smFireFollowError();
            ctxt.smTransitionDone();
            return;
        }

        protected void Default(TwitterHelperStateMachine context) {
            TwitterHelper ctxt = context.getOwner();
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.FireFollowError");
            }
            TwitterHelperState endState = context.getState();
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.FireFollowError.Default()");
            }
            context.clearState();
            try {
                ctxt.smReportUnknownTransition();

            } finally {
                if (context.getDebugFlag()) {
                    context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.FireFollowError.Default()");
                }
                context.setState(endState);
            }
            return;
        }
        
        protected void Done(TwitterHelperStateMachine context) {
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.FireFollowError");
            }
            context.getState().exit(context);
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.FireFollowError.Done()");
            }
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.FireFollowError.Done()");
            }
            context.setState(TwitterHelperMap.Ready);
            context.getState().entry(context);
            return;
        }
    }
    
    /**
     * Notification state for a successful follow.
     */
    private static final class TwitterHelperMap_FireFollowSuccessful
            extends TwitterHelperMap_Default {

        private static final long serialVersionUID = 1L;

        private TwitterHelperMap_FireFollowSuccessful(String name, int id) {
            super(name, id);
        }

        protected void entry(TwitterHelperStateMachine context) {
            TwitterHelper ctxt = context.getOwner();
            ctxt.smFireFollowSuccessful();
            ctxt.smTransitionDone();
            return;
        }

        protected void Default(TwitterHelperStateMachine context) {
            TwitterHelper ctxt = context.getOwner();
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.FireFollowSuccessful");
            }
            TwitterHelperState endState = context.getState();
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.FireFollowSuccessful.Default()");
            }
            context.clearState();
            try {
                ctxt.smReportUnknownTransition();

            } finally {
                if (context.getDebugFlag()) {
                    context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.FireFollowSuccessful.Default()");
                }
                context.setState(endState);
            }
            return;
        }
        
        protected void Done(TwitterHelperStateMachine context) {
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.FireFollowSuccessful");
            }
            context.getState().exit(context);
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.FireFollowSuccessful.Done()");
            }
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.FireFollowSuccessful.Done()");
            }
            context.setState(TwitterHelperMap.Ready);
            context.getState().entry(context);
            return;
        }
    }
    
    /**
     * The pushed state for a login attempt. The pre-login state beneath it receives every result.
     */
    private static final class TwitterHelperMap_LoggingIn
            extends TwitterHelperMap_Default {

        private static final long serialVersionUID = 1L;

        private TwitterHelperMap_LoggingIn(String name, int id) {
            super(name, id);
        }

        /**
         * smLoggingIn starts the login. The machine then waits for OnActivityResult, or for a
         * direct LoginError or LoginSuccessful.
         */
        protected void entry(TwitterHelperStateMachine context) {
            TwitterHelper ctxt = context.getOwner();
            ctxt.smLoggingIn();
            return;
        }

        protected void Default(TwitterHelperStateMachine context) {
            TwitterHelper ctxt = context.getOwner();
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.LoggingIn");
            }
            TwitterHelperState endState = context.getState();
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.LoggingIn.Default()");
            }
            context.clearState();
            try {
                ctxt.smReportUnknownTransition();

            } finally {
                if (context.getDebugFlag()) {
                    context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.LoggingIn.Default()");
                }
                context.setState(endState);
            }
            return;
        }

        /**
         * A direct login error pops back to the pre-login state and is raised again there.
         */
        protected void LoginError(TwitterHelperStateMachine context) {
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.LoggingIn");
            }
            context.getState().exit(context);
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.LoggingIn.LoginError()");
            }
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.LoggingIn.LoginError()");
            }
            context.popState();
            context.LoginError();
            return;
        }

        /**
         * A direct success skips ProcessingLoginResultCode: it pops, then raises LoginSuccessful
         * on the pre-login state.
         */
        protected void LoginSuccessful(TwitterHelperStateMachine context) {
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.LoggingIn");
            }
            context.getState().exit(context);
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.LoggingIn.LoginSuccessful()");
            }
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.LoggingIn.LoginSuccessful()");
            }
            context.popState();
            context.LoginSuccessful();
            return;
        }

        /**
         * Uses setState, not a push, so ProcessingLoginResultCode takes LoggingIn's place at the
         * top of the stack. A later pop still returns to the pre-login state.
         */
        protected void OnActivityResult(TwitterHelperStateMachine context) {
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.LoggingIn");
            }
            context.getState().exit(context);
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.LoggingIn.OnActivityResult()");
            }
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.LoggingIn.OnActivityResult()");
            }
            context.setState(TwitterHelperMap.ProcessingLoginResultCode);
            context.getState().entry(context);
            return;
        }
    }

    /**
     * Clears the session like ClearSession, but announces nothing and goes straight back to Ready.
     */
    private static final class TwitterHelperMap_LoggingOut
            extends TwitterHelperMap_Default {

        private static final long serialVersionUID = 1L;

        private TwitterHelperMap_LoggingOut(String name, int id) {
            super(name, id);
        }

        /**
         * Clears the session, then signals completion so Done can return the machine to Ready.
         */
        protected void entry(TwitterHelperStateMachine context) {
            TwitterHelper ctxt = context.getOwner();
            ctxt.smClearSession();
            ctxt.smTransitionDone();
            return;
        }

        protected void Default(TwitterHelperStateMachine context) {
            TwitterHelper ctxt = context.getOwner();
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.LoggingOut");
            }
            TwitterHelperState endState = context.getState();
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.LoggingOut.Default()");
            }
            context.clearState();
            try {
                ctxt.smReportUnknownTransition();

            } finally {
                if (context.getDebugFlag()) {
                    context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.LoggingOut.Default()");
                }
                context.setState(endState);
            }
            return;
        }

        protected void Done(TwitterHelperStateMachine context) {
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : TwitterHelperMap.LoggingOut");
            }
            context.getState().exit(context);
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: TwitterHelperMap.LoggingOut.Done()");
            }
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : TwitterHelperMap.LoggingOut.Done()");
            }
            context.setState(TwitterHelperMap.Ready);
            context.getState().entry(context);
            return;
        }

    }

    /**
     * Base for all states. Each event method falls back to Default, and entry and exit do nothing,
     * so a state class overrides only what it reacts to.
     */
    public static abstract class TwitterHelperState
            extends State {

        protected TwitterHelperState(String name, int id) {
            super(name, id);
        }

        /**
         * Each fallback like this forwards to the state's Default. Every state in TwitterHelperMap
         * overrides Default, so an unhandled event ends in smReportUnknownTransition rather than
         * an exception.
         */
        protected void Done(TwitterHelperStateMachine context) {
            Default(context);
            return;
        }

        protected void DuplicateTweet(TwitterHelperStateMachine context) {
            Default(context);
            return;
        }

        protected void Follow(TwitterHelperStateMachine context) {
            Default(context);
            return;
        }

        protected void FollowError(TwitterHelperStateMachine context) {
            Default(context);
            return;
        }

        protected void Following(TwitterHelperStateMachine context) {
            Default(context);
            return;
        }

        protected void Login(TwitterHelperStateMachine context) {
            Default(context);
            return;
        }

        protected void LoginCancelled(TwitterHelperStateMachine context) {
            Default(context);
            return;
        }

        protected void LoginError(TwitterHelperStateMachine context) {
            Default(context);
            return;
        }

        protected void LoginSuccessful(TwitterHelperStateMachine context) {
            Default(context);
            return;
        }

        protected void Logout(TwitterHelperStateMachine context) {
            Default(context);
            return;
        }

        protected void OnActivityResult(TwitterHelperStateMachine context) {
            Default(context);
            return;
        }

        protected void Tweet(TwitterHelperStateMachine context) {
            Default(context);
            return;
        }

        protected void TweetError(TwitterHelperStateMachine context) {
            Default(context);
            return;
        }

        protected void TweetSuccessful(TwitterHelperStateMachine context) {
            Default(context);
            return;
        }

        /**
         * A no-op, so states without an entry action, such as Ready, can be entered by the same
         * transition code.
         */
        protected void entry(TwitterHelperStateMachine context) {
            return;
        }

        /**
         * A no-op, so every transition can call exit on the state it leaves whether or not that
         * state overrides it.
         */
        protected void exit(TwitterHelperStateMachine context) {
            return;
        }

        /**
         * Throws TransitionUndefinedException naming the state and the event stored in
         * _transition. Every state in TwitterHelperMap overrides Default, so this is reached only
         * by a state class that does not.
         */
        protected void Default(TwitterHelperStateMachine context) {
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "TRANSITION   : Default");
            }
            throw (
                    new TransitionUndefinedException("State: " + context.getState().getName() + ", Transition: " + context.getTransition()));
        }

    }

}
