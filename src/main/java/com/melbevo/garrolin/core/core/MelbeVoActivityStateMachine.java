/*
 * Runs one MelbeVoActivity through a fixed table of states, with each public event method naming
 * the event and handing it to the current state object held by the base FSMContext. A state does
 * one of three things with an event: it ignores it, it reports it through
 * smReportUnknownTransition and stays put, or it moves on by calling exit, setState and then the
 * new state's entry action. The fifteen state objects are shared statics in MelbeVoActivityMap, so
 * every per-machine value lives in this context or its owner and reaches a state only through the
 * context argument. One path through the table is Ready, RetrievingOpportunityParameters,
 * InitiatingOpportunity, WaitingForOpportunityResponse, HandlingOpportunityStep, a step state such
 * as CompletingStep, and a ReturningToDash state whose Done event leads back to Ready.
 */
package com.melbevo.garrolin.core.core;

import statemap.FSMContext;
import statemap.StateUndefinedException;

/**
 * Event-driven state machine for a MelbeVoActivity. Each public event method hands off to the
 * current state singleton. Transitions run exit, then setState, then entry, and entry actions call
 * back into the owner's sm* methods.
 */
public class MelbeVoActivityStateMachine extends FSMContext {
   //---------------------------------------------------------------
   // Member methods.
   //

   public MelbeVoActivityStateMachine(final MelbeVoActivity owner) {
      // Every machine built with this constructor starts in Ready. Ready defines no entry action,
      // so calling enterStartState on such a machine runs the base no-op entry and calls nothing
      // on the owner.
      this(owner, MelbeVoActivityMap.Ready);
      return;
   }

   /**
    * Accepts any state from MelbeVoActivityMap as the starting point. The owner is stored as
    * given. Only setOwner refuses null, and with a null owner any entry action or Default override
    * that calls an sm* method ends in a NullPointerException.
    */
   public MelbeVoActivityStateMachine(
      final MelbeVoActivity owner,
      final MelbeVoActivityState initState)
   {
      // The base constructor receives initState. getState below reads the current state back from
      // the inherited _state field.
      super(initState);

      // _owner is transient, so Java serialization does not write it. A deserialized machine has a
      // null owner until setOwner is called.
      _owner = owner;
   }

   /**
    * Runs only the start state's entry action, with no exit and no debug line. Each call repeats
    * that action. A machine started in WaitingForOpportunityResponse, for example, calls
    * smAttachOpportunityListener once per enterStartState call.
    */
   @Override
   public void enterStartState() {
      getState().entry(this);
   }

   /**
    * Returns the number that prefixes every debug line this machine prints, so log lines can be
    * matched to one owner. System.identityHashCode returns 0 for a null owner.
    */
   public int getIdentityId() {
      return System.identityHashCode(_owner);
   }

   /**
    * Each event method follows the same three steps: store its own name in _transition, dispatch
    * to the current state, and reset _transition to the empty string. An event fired from inside
    * an entry action dispatches on the new state, because setState has already run. That inner
    * event's reset to the empty string happens before the outer event returns. BackPressed is
    * ignored in Ready, InitiatingOpportunity and WaitingForOpportunityResponse, and every other
    * state reports it through Default.
    */
   public void BackPressed() {
      _transition = "BackPressed";
      getState().BackPressed(this);
      _transition = "";
   }

   /**
    * ShowingOpStep and HandlingOpportunityStep handle Cancelled, and both move to
    * ReturningToDashCancelled. In every other state the event falls through to that state's
    * Default override.
    */
   public void Cancelled() {
      _transition = "Cancelled";
      getState().Cancelled(this);
      _transition = "";
   }

   /**
    * HandlingOpportunityStep and ShowingOpStep move to CompletingStep on this event.
    * WaitingForOpportunityResponse ignores it quietly, and the remaining states report it.
    */
   public void CompleteStep() {
      _transition = "CompleteStep";
      getState().CompleteStep(this);
      _transition = "";
   }

   /**
    * Only ShowingOpStep handles DashOk, moving to ReturningToDashOk. Everywhere else it is
    * reported and the state does not change.
    */
   public void DashOk() {
      _transition = "DashOk";
      getState().DashOk(this);
      _transition = "";
   }

   /**
    * Only ShowingOpStep handles DashRegister, moving to ReturningToDashRegister.
    */
   public void DashRegister() {
      _transition = "DashRegister";
      getState().DashRegister(this);
      _transition = "";
   }

   /**
    * Done is handled by nine states. The four step states (StepTimeout, ReEngagingStep,
    * ReCompletingStep, CompletingStep) and InitiatingOpportunity go to
    * WaitingForOpportunityResponse. The four ReturningToDash states go to Ready.
    */
   public void Done() {
      _transition = "Done";
      getState().Done(this);
      _transition = "";
   }

   /**
    * Only ShowingOpStep handles Error, moving to ReturningToDashError.
    */
   public void Error() {
      _transition = "Error";
      getState().Error(this);
      _transition = "";
   }

   /**
    * Only WaitingForOpportunityResponse handles FBLoggedIn, and it does so with an empty loopback.
    * Every other state reports it.
    */
   public void FBLoggedIn() {
      _transition = "FBLoggedIn";
      getState().FBLoggedIn(this);
      _transition = "";
   }

   /**
    * The four step states move to ReturningToDashOk on Finished. No other state handles it.
    */
   public void Finished() {
      _transition = "Finished";
      getState().Finished(this);
      _transition = "";
   }

   /**
    * The four step states move to ReturningToDashCancelled on GenerateExperienceFailure.
    */
   public void GenerateExperienceFailure() {
      _transition = "GenerateExperienceFailure";
      getState().GenerateExperienceFailure(this);
      _transition = "";
   }

   /**
    * The four step states return to HandlingOpportunityStep on GenerateExperienceSuccess, so
    * smHandleOpportunityStep runs again.
    */
   public void GenerateExperienceSuccess() {
      _transition = "GenerateExperienceSuccess";
      getState().GenerateExperienceSuccess(this);
      _transition = "";
   }

   /**
    * Only RetrievingOpportunityParameters handles MissingOpportunityID, moving to
    * ReturningToDashCancelled.
    */
   public void MissingOpportunityID() {
      _transition = "MissingOpportunityID";
      getState().MissingOpportunityID(this);
      _transition = "";
   }

   /**
    * Only ShowingOpStep handles NoFill. It goes back to HandlingOpportunityStep and reruns
    * smHandleOpportunityStep.
    */
   public void NoFill() {
      _transition = "NoFill";
      getState().NoFill(this);
      _transition = "";
   }

   /**
    * Ready and WaitingForOpportunityResponse ignore OnActivityResult, and every other state
    * reports it.
    */
   public void OnActivityResult() {
      _transition = "OnActivityResult";
      getState().OnActivityResult(this);
      _transition = "";
   }

   /**
    * Ready and ShowingOpStep ignore OnPause. WaitingForOpportunityResponse moves to
    * DetachingOpportunityListener. HandlingOpportunityStep and DetachingOpportunityListener
    * itself, among others, report it.
    */
   public void OnPause() {
      _transition = "OnPause";
      getState().OnPause(this);
      _transition = "";
   }

   /**
    * Ready starts the flow at RetrievingOpportunityParameters on OnResume, and
    * DetachingOpportunityListener goes back to WaitingForOpportunityResponse.
    * WaitingForOpportunityResponse and ShowingOpStep ignore it, and the rest report it.
    */
   public void OnResume() {
      _transition = "OnResume";
      getState().OnResume(this);
      _transition = "";
   }

   /**
    * Only HandlingOpportunityStep handles OpStep, moving to ShowingOpStep.
    */
   public void OpStep() {
      _transition = "OpStep";
      getState().OpStep(this);
      _transition = "";
   }

   /**
    * Only RetrievingOpportunityParameters handles OppParamsRetrieveSuccess, moving to
    * InitiatingOpportunity.
    */
   public void OppParamsRetrieveSuccess() {
      _transition = "OppParamsRetrieveSuccess";
      getState().OppParamsRetrieveSuccess(this);
      _transition = "";
   }

   /**
    * Only WaitingForOpportunityResponse handles OpportunityLoadFailed, moving to
    * ReturningToDashCancelled.
    */
   public void OpportunityLoadFailed() {
      _transition = "OpportunityLoadFailed";
      getState().OpportunityLoadFailed(this);
      _transition = "";
   }

   /**
    * Only WaitingForOpportunityResponse handles OpportunityLoadSuccess, moving to
    * HandlingOpportunityStep. In DetachingOpportunityListener this event is reported and the
    * machine stays detached.
    */
   public void OpportunityLoadSuccess() {
      _transition = "OpportunityLoadSuccess";
      getState().OpportunityLoadSuccess(this);
      _transition = "";
   }

   /**
    * HandlingOpportunityStep and ShowingOpStep move to ReCompletingStep on this event.
    * WaitingForOpportunityResponse ignores it.
    */
   public void ReCompleteStep() {
      _transition = "ReCompleteStep";
      getState().ReCompleteStep(this);
      _transition = "";
   }

   /**
    * HandlingOpportunityStep and ShowingOpStep move to ReEngagingStep on this event.
    * WaitingForOpportunityResponse ignores it.
    */
   public void ReEngageStep() {
      _transition = "ReEngageStep";
      getState().ReEngageStep(this);
      _transition = "";
   }

   /**
    * HandlingOpportunityStep and ShowingOpStep move to the StepTimeout state on this event.
    * WaitingForOpportunityResponse ignores it.
    */
   public void StepTimeout() {
      _transition = "StepTimeout";
      getState().StepTimeout(this);
      _transition = "";
   }

   /**
    * Only HandlingOpportunityStep handles UnknownLabel, and it does so with a full self-transition
    * that reruns its entry action.
    */
   public void UnknownLabel() {
      _transition = "UnknownLabel";
      getState().UnknownLabel(this);
      _transition = "";
   }

   /**
    * Narrows the base state to MelbeVoActivityState so the event methods can be called on it.
    * Throws StateUndefinedException rather than returning null.
    */
   public MelbeVoActivityState getState() throws StateUndefinedException {
      // In the shown code a state is cleared only inside a Default override, between clearState
      // and the finally block that restores it. An event or getState call made from
      // smReportUnknownTransition therefore lands here.
      if (_state == null) {
         throw(
            new statemap.StateUndefinedException());
      }

      // The cast holds because every setState call in this file passes a MelbeVoActivityMap state,
      // and each of those is a MelbeVoActivityState.
      return ((MelbeVoActivityState) _state);
   }

   /**
    * Entry actions and Default overrides reach the owner through this getter. The debug lines read
    * _owner directly.
    */
   protected MelbeVoActivity getOwner() {
      return (_owner);
   }

   public void setOwner(final MelbeVoActivity owner) {
      // The constructors store the owner without this check. After deserialization, this call
      // restores the transient owner, and it must happen before any event whose handler runs an
      // entry action or a Default override.
      if (owner == null) {
         throw (
            new NullPointerException(
               "null owner"));
      }
      else {
         // Replacing the owner does not change the current state or rerun any entry action. The
         // new owner receives only the sm* calls made from the next event onward.
         _owner = owner;
      }

      return;
   }

   //---------------------------------------------------------------
   // Member data.
   //

   private static final long serialVersionUID = 1L;

   /**
    * Not final, so setOwner can replace it after construction or deserialization. The shared state
    * objects never hold the owner; each handler fetches it through the context it is given.
    */
   private transient MelbeVoActivity _owner;

   //---------------------------------------------------------------
   // Inner classes.
   //

   private static final class MelbeVoActivityMap_StepTimeout
      extends MelbeVoActivityMap_Default
   {
      //-----------------------------------------------------------
      // Member methods.
      //

      private MelbeVoActivityMap_StepTimeout(
         final String name,
         final int id)
      {
         super(name, id);
      }

      /**
       * StepTimeout is entered from HandlingOpportunityStep or ShowingOpStep on the StepTimeout
       * event. Its entry action only calls smStepTimeout and leaves the next move to Done,
       * Finished, GenerateExperienceFailure or GenerateExperienceSuccess.
       */
      @Override
      protected void entry(final MelbeVoActivityStateMachine context) {
         final MelbeVoActivity owner =
            context.getOwner();

         // Runs after setState, so getState already returns StepTimeout while smStepTimeout
         // executes.
         owner.smStepTimeout();
         return;
      }

      /**
       * Handles every event this state does not override, such as OnPause or a second StepTimeout,
       * and stays in StepTimeout with no exit and no entry. Example: OnPause() sets _transition to
       * "OnPause", the base OnPause calls this override, smReportUnknownTransition runs with no
       * current state, the finally block sets StepTimeout back, and OnPause() resets _transition.
       */
      @Override
      protected void Default(final MelbeVoActivityStateMachine context) {
         final MelbeVoActivity owner =
            context.getOwner();

         // Each debug line is built only when the debug flag is on. The owner's identity hash
         // prefix lets lines from several activities in one stream be told apart.
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.StepTimeout");
         }

         {
            // Keeping this reference lets the finally block put back exactly this state after
            // clearState has emptied it.
            final MelbeVoActivityState endState = context.getState();

            if (context.getDebugFlag()) {
               context.getDebugStream().println(
                  "[" + System.identityHashCode(context._owner) + "]" +
                  "ENTER TRANSITION: " +
                  "MelbeVoActivityMap.StepTimeout.Default()");
            }

            // While the state is empty, getState throws StateUndefinedException. A nested event
            // from smReportUnknownTransition therefore fails instead of changing state.
            context.clearState();

            try {
               // getTransition still returns the event's name during this call, because the event
               // method resets _transition only after the handler returns.
               owner.smReportUnknownTransition();
            }
            finally {
               if (context.getDebugFlag()) {
                  context.getDebugStream().println(
                     "[" + System.identityHashCode(context._owner) + "]" +
                     "EXIT TRANSITION : " +
                     "MelbeVoActivityMap.StepTimeout.Default()");
               }

               // The saved state is set back in finally, so a throwing report still leaves the
               // machine in StepTimeout. No entry action runs on this restore.
               context.setState(endState);
            }
         }

         return;
      }

      /**
       * Done goes back to WaitingForOpportunityResponse, whose entry calls
       * smAttachOpportunityListener. CompletingStep, ReCompletingStep and ReEngagingStep use the
       * same target.
       */
      @Override
      protected void Done(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.StepTimeout");
         }

         // No state in this file overrides exit, so this reaches the base no-op. An exit action
         // added to StepTimeout would run here, before the state changes and before the
         // transition's debug lines.
         context.getState().exit(context);

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.StepTimeout.Done()");
         }

         // EXIT TRANSITION is printed before setState. Any output from the target's entry action
         // therefore appears after this line in the debug stream.
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.StepTimeout.Done()");
         }

         // setState must come before entry, because entry is called on getState(). Swapping the
         // two lines would run StepTimeout's own entry, calling smStepTimeout again, instead of
         // the target's entry.
         context.setState(
            MelbeVoActivityMap.WaitingForOpportunityResponse);
         // The target's entry runs while the calling event method still holds "Done" in
         // _transition.
         context.getState().entry(context);

         return;
      }

      /**
       * Finished leads to ReturningToDashOk. Its entry calls smReturnToDashOk and then
       * smTransitionDone, and a later Done there leads to Ready.
       */
      @Override
      protected void Finished(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.StepTimeout");
         }

         context.getState().exit(context);

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.StepTimeout.Finished()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.StepTimeout.Finished()");
         }

         // Same exit, set, entry order as Done. Only the target differs.
         context.setState(MelbeVoActivityMap.ReturningToDashOk);
         context.getState().entry(context);

         return;
      }

      /**
       * GenerateExperienceFailure leads to ReturningToDashCancelled, whose entry calls
       * smReturnToDashCancelled and smTransitionDone.
       */
      @Override
      protected void GenerateExperienceFailure(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.StepTimeout");
         }

         context.getState().exit(context);

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.StepTimeout.GenerateExperienceFailure()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.StepTimeout.GenerateExperienceFailure()");
         }

         // ReturningToDashCancelled is also where Cancelled, MissingOpportunityID and
         // OpportunityLoadFailed lead from their states.
         context.setState(MelbeVoActivityMap.ReturningToDashCancelled);
         context.getState().entry(context);

         return;
      }

      /**
       * GenerateExperienceSuccess loops back to HandlingOpportunityStep. Example: a StepTimeout
       * followed by GenerateExperienceSuccess calls smStepTimeout once, then
       * smHandleOpportunityStep once.
       */
      @Override
      protected void GenerateExperienceSuccess(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.StepTimeout");
         }

         context.getState().exit(context);

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.StepTimeout.GenerateExperienceSuccess()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.StepTimeout.GenerateExperienceSuccess()");
         }

         // Entering HandlingOpportunityStep again means its events (OpStep, CompleteStep,
         // UnknownLabel and the rest) are live once more.
         context.setState(
            MelbeVoActivityMap.HandlingOpportunityStep);
         context.getState().entry(context);

         return;
      }

      //-----------------------------------------------------------
      // Member data.
      //

      private static final long serialVersionUID = 1L;
   }

   /**
    * Has the same four exits as StepTimeout with the same targets. Only the entry action and the
    * names in debug lines differ.
    */
   private static final class MelbeVoActivityMap_ReEngagingStep
      extends MelbeVoActivityMap_Default
   {
      //-----------------------------------------------------------
      // Member methods.
      //

      private MelbeVoActivityMap_ReEngagingStep(
         final String name,
         final int id)
      {
         super(name, id);
      }

      /**
       * Entered on ReEngageStep from HandlingOpportunityStep or ShowingOpStep. The entry action
       * calls smReEngageStep and nothing else.
       */
      @Override
      protected void entry(final MelbeVoActivityStateMachine context) {
         final MelbeVoActivity owner =
            context.getOwner();

         owner.smReEngageStep();
         return;
      }

      /**
       * Unhandled events, for instance a second ReEngageStep or an OnPause, are reported and leave
       * the machine in ReEngagingStep.
       */
      @Override
      protected void Default(final MelbeVoActivityStateMachine context) {
         final MelbeVoActivity owner =
            context.getOwner();

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.ReEngagingStep");
         }

         {
            final MelbeVoActivityState endState = context.getState();

            if (context.getDebugFlag()) {
               context.getDebugStream().println(
                  "[" + System.identityHashCode(context._owner) + "]" +
                  "ENTER TRANSITION: " +
                  "MelbeVoActivityMap.ReEngagingStep.Default()");
            }

            // Clears the state so that nothing run by smReportUnknownTransition can start a
            // transition from ReEngagingStep.
            context.clearState();

            try {
               owner.smReportUnknownTransition();
            }
            finally {
               if (context.getDebugFlag()) {
                  context.getDebugStream().println(
                     "[" + System.identityHashCode(context._owner) + "]" +
                     "EXIT TRANSITION : " +
                     "MelbeVoActivityMap.ReEngagingStep.Default()");
               }

               // Restores ReEngagingStep whether or not the report throws. The owner sees no
               // second smReEngageStep call.
               context.setState(endState);
            }
         }

         return;
      }

      /**
       * Done moves on to WaitingForOpportunityResponse and runs smAttachOpportunityListener.
       */
      @Override
      protected void Done(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.ReEngagingStep");
         }

         // Base no-op exit, kept in order before setState so an added exit action would still see
         // ReEngagingStep as current.
         context.getState().exit(context);

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.ReEngagingStep.Done()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.ReEngagingStep.Done()");
         }

         // From here the machine waits for OpportunityLoadSuccess or OpportunityLoadFailed, or for
         // OnPause to detach.
         context.setState(
            MelbeVoActivityMap.WaitingForOpportunityResponse);
         context.getState().entry(context);

         return;
      }

      /**
       * Finished leads to ReturningToDashOk.
       */
      @Override
      protected void Finished(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.ReEngagingStep");
         }

         context.getState().exit(context);

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.ReEngagingStep.Finished()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.ReEngagingStep.Finished()");
         }

         // ReturningToDashOk's entry calls smReturnToDashOk, then smTransitionDone.
         context.setState(MelbeVoActivityMap.ReturningToDashOk);
         context.getState().entry(context);

         return;
      }

      /**
       * GenerateExperienceFailure leads to ReturningToDashCancelled.
       */
      @Override
      protected void GenerateExperienceFailure(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.ReEngagingStep");
         }

         context.getState().exit(context);

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.ReEngagingStep.GenerateExperienceFailure()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.ReEngagingStep.GenerateExperienceFailure()");
         }

         // The cancelled return runs smReturnToDashCancelled, then smTransitionDone.
         context.setState(MelbeVoActivityMap.ReturningToDashCancelled);
         context.getState().entry(context);

         return;
      }

      /**
       * GenerateExperienceSuccess returns to HandlingOpportunityStep.
       */
      @Override
      protected void GenerateExperienceSuccess(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.ReEngagingStep");
         }

         context.getState().exit(context);

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.ReEngagingStep.GenerateExperienceSuccess()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.ReEngagingStep.GenerateExperienceSuccess()");
         }

         // smHandleOpportunityStep runs again on this entry.
         context.setState(
            MelbeVoActivityMap.HandlingOpportunityStep);
         context.getState().entry(context);

         return;
      }

      //-----------------------------------------------------------
      // Member data.
      //

      private static final long serialVersionUID = 1L;
   }

   /**
    * Shares StepTimeout's four exits and targets. The entry action is smReCompleteStep.
    */
   private static final class MelbeVoActivityMap_ReCompletingStep
      extends MelbeVoActivityMap_Default
   {
      //-----------------------------------------------------------
      // Member methods.
      //

      private MelbeVoActivityMap_ReCompletingStep(
         final String name,
         final int id)
      {
         super(name, id);
      }

      /**
       * Entered on ReCompleteStep from HandlingOpportunityStep or ShowingOpStep.
       * WaitingForOpportunityResponse ignores the same event, so it does not lead here from that
       * state.
       */
      @Override
      protected void entry(final MelbeVoActivityStateMachine context) {
         final MelbeVoActivity owner =
            context.getOwner();

         owner.smReCompleteStep();
         return;
      }

      /**
       * Reports any event outside Done, Finished, GenerateExperienceFailure and
       * GenerateExperienceSuccess, and keeps ReCompletingStep current.
       */
      @Override
      protected void Default(final MelbeVoActivityStateMachine context) {
         final MelbeVoActivity owner =
            context.getOwner();

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.ReCompletingStep");
         }

         {
            final MelbeVoActivityState endState = context.getState();

            if (context.getDebugFlag()) {
               context.getDebugStream().println(
                  "[" + System.identityHashCode(context._owner) + "]" +
                  "ENTER TRANSITION: " +
                  "MelbeVoActivityMap.ReCompletingStep.Default()");
            }

            // With the state cleared, a nested event from the report throws
            // StateUndefinedException.
            context.clearState();

            try {
               owner.smReportUnknownTransition();
            }
            finally {
               if (context.getDebugFlag()) {
                  context.getDebugStream().println(
                     "[" + System.identityHashCode(context._owner) + "]" +
                     "EXIT TRANSITION : " +
                     "MelbeVoActivityMap.ReCompletingStep.Default()");
               }

               context.setState(endState);
            }
         }

         return;
      }

      /**
       * Done goes back to WaitingForOpportunityResponse.
       */
      @Override
      protected void Done(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.ReCompletingStep");
         }

         context.getState().exit(context);

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.ReCompletingStep.Done()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.ReCompletingStep.Done()");
         }

         // smAttachOpportunityListener runs here, once per arrival in
         // WaitingForOpportunityResponse.
         context.setState(
            MelbeVoActivityMap.WaitingForOpportunityResponse);
         context.getState().entry(context);

         return;
      }

      /**
       * Finished ends at ReturningToDashOk.
       */
      @Override
      protected void Finished(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.ReCompletingStep");
         }

         context.getState().exit(context);

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.ReCompletingStep.Finished()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.ReCompletingStep.Finished()");
         }

         context.setState(MelbeVoActivityMap.ReturningToDashOk);
         context.getState().entry(context);

         return;
      }

      /**
       * GenerateExperienceFailure ends at ReturningToDashCancelled.
       */
      @Override
      protected void GenerateExperienceFailure(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.ReCompletingStep");
         }

         context.getState().exit(context);

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.ReCompletingStep.GenerateExperienceFailure()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.ReCompletingStep.GenerateExperienceFailure()");
         }

         context.setState(MelbeVoActivityMap.ReturningToDashCancelled);
         context.getState().entry(context);

         return;
      }

      /**
       * GenerateExperienceSuccess loops back to HandlingOpportunityStep.
       */
      @Override
      protected void GenerateExperienceSuccess(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.ReCompletingStep");
         }

         context.getState().exit(context);

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.ReCompletingStep.GenerateExperienceSuccess()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.ReCompletingStep.GenerateExperienceSuccess()");
         }

         // Example: ShowingOpStep, then ReCompleteStep, then GenerateExperienceSuccess calls
         // smShowOpStep, smReCompleteStep and smHandleOpportunityStep in that order.
         context.setState(
            MelbeVoActivityMap.HandlingOpportunityStep);
         context.getState().entry(context);

         return;
      }

      //-----------------------------------------------------------
      // Member data.
      //

      private static final long serialVersionUID = 1L;
   }

   /**
    * Shares StepTimeout's four exits and targets. The entry action is smCompleteStep.
    */
   private static final class MelbeVoActivityMap_CompletingStep
      extends MelbeVoActivityMap_Default
   {
      //-----------------------------------------------------------
      // Member methods.
      //

      private MelbeVoActivityMap_CompletingStep(
         final String name,
         final int id)
      {
         super(name, id);
      }

      /**
       * Entered on CompleteStep from HandlingOpportunityStep or ShowingOpStep. The entry action
       * calls smCompleteStep only.
       */
      @Override
      protected void entry(final MelbeVoActivityStateMachine context) {
         final MelbeVoActivity owner =
            context.getOwner();

         owner.smCompleteStep();
         return;
      }

      /**
       * Every event except the four handled below is reported, and CompletingStep stays current.
       */
      @Override
      protected void Default(final MelbeVoActivityStateMachine context) {
         final MelbeVoActivity owner =
            context.getOwner();

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.CompletingStep");
         }

         {
            final MelbeVoActivityState endState = context.getState();

            if (context.getDebugFlag()) {
               context.getDebugStream().println(
                  "[" + System.identityHashCode(context._owner) + "]" +
                  "ENTER TRANSITION: " +
                  "MelbeVoActivityMap.CompletingStep.Default()");
            }

            // The report runs with no current state. The finally block below restores
            // CompletingStep.
            context.clearState();

            try {
               owner.smReportUnknownTransition();
            }
            finally {
               if (context.getDebugFlag()) {
                  context.getDebugStream().println(
                     "[" + System.identityHashCode(context._owner) + "]" +
                     "EXIT TRANSITION : " +
                     "MelbeVoActivityMap.CompletingStep.Default()");
               }

               context.setState(endState);
            }
         }

         return;
      }

      /**
       * Done goes back to WaitingForOpportunityResponse and reattaches through
       * smAttachOpportunityListener.
       */
      @Override
      protected void Done(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.CompletingStep");
         }

         context.getState().exit(context);

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.CompletingStep.Done()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.CompletingStep.Done()");
         }

         context.setState(
            MelbeVoActivityMap.WaitingForOpportunityResponse);
         context.getState().entry(context);

         return;
      }

      /**
       * Finished goes to ReturningToDashOk.
       */
      @Override
      protected void Finished(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.CompletingStep");
         }

         context.getState().exit(context);

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.CompletingStep.Finished()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.CompletingStep.Finished()");
         }

         context.setState(MelbeVoActivityMap.ReturningToDashOk);
         context.getState().entry(context);

         return;
      }

      /**
       * GenerateExperienceFailure goes to ReturningToDashCancelled.
       */
      @Override
      protected void GenerateExperienceFailure(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.CompletingStep");
         }

         context.getState().exit(context);

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.CompletingStep.GenerateExperienceFailure()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.CompletingStep.GenerateExperienceFailure()");
         }

         context.setState(MelbeVoActivityMap.ReturningToDashCancelled);
         context.getState().entry(context);

         return;
      }

      /**
       * GenerateExperienceSuccess returns to HandlingOpportunityStep for another
       * smHandleOpportunityStep call.
       */
      @Override
      protected void GenerateExperienceSuccess(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.CompletingStep");
         }

         context.getState().exit(context);

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.CompletingStep.GenerateExperienceSuccess()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.CompletingStep.GenerateExperienceSuccess()");
         }

         context.setState(
            MelbeVoActivityMap.HandlingOpportunityStep);
         context.getState().entry(context);

         return;
      }

      //-----------------------------------------------------------
      // Member data.
      //

      private static final long serialVersionUID = 1L;
   }

   /**
    * Reached only from ShowingOpStep on Error. Its single exit is Done, which leads to Ready, and
    * any other event is reported here.
    */
   private static final class MelbeVoActivityMap_ReturningToDashError
      extends MelbeVoActivityMap_Default
   {
      //-----------------------------------------------------------
      // Member methods.
      //

      private MelbeVoActivityMap_ReturningToDashError(
         final String name,
         final int id)
      {
         super(name, id);
      }

      /**
       * Both owner calls run after setState, so this state is current during them.
       */
      @Override
      protected void entry(final MelbeVoActivityStateMachine context) {
         final MelbeVoActivity owner =
            context.getOwner();

         // smReturnToDashError runs before smTransitionDone.
         owner.smReturnToDashError();
         // A Done fired from inside smTransitionDone would reach this state's Done, because the
         // state is already set, and would move the machine to Ready before this entry returns.
         owner.smTransitionDone();
         return;
      }

      /**
       * Events other than Done, such as a repeated Error or BackPressed, are reported and the
       * machine stays here.
       */
      @Override
      protected void Default(final MelbeVoActivityStateMachine context) {
         final MelbeVoActivity owner =
            context.getOwner();

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.ReturningToDashError");
         }

         {
            final MelbeVoActivityState endState = context.getState();

            if (context.getDebugFlag()) {
               context.getDebugStream().println(
                  "[" + System.identityHashCode(context._owner) + "]" +
                  "ENTER TRANSITION: " +
                  "MelbeVoActivityMap.ReturningToDashError.Default()");
            }

            context.clearState();

            try {
               owner.smReportUnknownTransition();
            }
            finally {
               if (context.getDebugFlag()) {
                  context.getDebugStream().println(
                     "[" + System.identityHashCode(context._owner) + "]" +
                     "EXIT TRANSITION : " +
                     "MelbeVoActivityMap.ReturningToDashError.Default()");
               }

               context.setState(endState);
            }
         }

         return;
      }

      /**
       * Done finishes the return and lands in Ready.
       */
      @Override
      protected void Done(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.ReturningToDashError");
         }

         context.getState().exit(context);

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.ReturningToDashError.Done()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.ReturningToDashError.Done()");
         }

         // Ready has no entry action, so nothing more runs on the owner until a later OnResume
         // starts RetrievingOpportunityParameters.
         context.setState(MelbeVoActivityMap.Ready);
         context.getState().entry(context);

         return;
      }

      //-----------------------------------------------------------
      // Member data.
      //

      private static final long serialVersionUID = 1L;
   }

   /**
    * Reached only from ShowingOpStep on DashRegister. Like the other ReturningToDash states, its
    * one exit is Done to Ready.
    */
   private static final class MelbeVoActivityMap_ReturningToDashRegister
      extends MelbeVoActivityMap_Default
   {
      //-----------------------------------------------------------
      // Member methods.
      //

      private MelbeVoActivityMap_ReturningToDashRegister(
         final String name,
         final int id)
      {
         super(name, id);
      }

      /**
       * Calls smReturnToDashRegister, then smTransitionDone, with this state already current.
       */
      @Override
      protected void entry(final MelbeVoActivityStateMachine context) {
         final MelbeVoActivity owner =
            context.getOwner();

         owner.smReturnToDashRegister();
         owner.smTransitionDone();
         return;
      }

      /**
       * Any event but Done is reported and leaves ReturningToDashRegister in place.
       */
      @Override
      protected void Default(final MelbeVoActivityStateMachine context) {
         final MelbeVoActivity owner =
            context.getOwner();

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.ReturningToDashRegister");
         }

         {
            final MelbeVoActivityState endState = context.getState();

            if (context.getDebugFlag()) {
               context.getDebugStream().println(
                  "[" + System.identityHashCode(context._owner) + "]" +
                  "ENTER TRANSITION: " +
                  "MelbeVoActivityMap.ReturningToDashRegister.Default()");
            }

            context.clearState();

            try {
               owner.smReportUnknownTransition();
            }
            finally {
               if (context.getDebugFlag()) {
                  context.getDebugStream().println(
                     "[" + System.identityHashCode(context._owner) + "]" +
                     "EXIT TRANSITION : " +
                     "MelbeVoActivityMap.ReturningToDashRegister.Default()");
               }

               context.setState(endState);
            }
         }

         return;
      }

      /**
       * Done takes the machine to Ready.
       */
      @Override
      protected void Done(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.ReturningToDashRegister");
         }

         context.getState().exit(context);

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.ReturningToDashRegister.Done()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.ReturningToDashRegister.Done()");
         }

         // No entry runs on arriving in Ready.
         context.setState(MelbeVoActivityMap.Ready);
         context.getState().entry(context);

         return;
      }

      //-----------------------------------------------------------
      // Member data.
      //

      private static final long serialVersionUID = 1L;
   }

   /**
    * The most common target in the table, entered from HandlingOpportunityStep and ShowingOpStep
    * on Cancelled, from WaitingForOpportunityResponse on OpportunityLoadFailed, from
    * RetrievingOpportunityParameters on MissingOpportunityID, and from the four step states on
    * GenerateExperienceFailure.
    */
   private static final class MelbeVoActivityMap_ReturningToDashCancelled
      extends MelbeVoActivityMap_Default
   {
      //-----------------------------------------------------------
      // Member methods.
      //

      private MelbeVoActivityMap_ReturningToDashCancelled(
         final String name,
         final int id)
      {
         super(name, id);
      }

      /**
       * Calls smReturnToDashCancelled, then smTransitionDone.
       */
      @Override
      protected void entry(final MelbeVoActivityStateMachine context) {
         final MelbeVoActivity owner =
            context.getOwner();

         owner.smReturnToDashCancelled();
         owner.smTransitionDone();
         return;
      }

      /**
       * Any event but Done is reported. A second Cancelled here, for example, does not rerun
       * smReturnToDashCancelled.
       */
      @Override
      protected void Default(final MelbeVoActivityStateMachine context) {
         final MelbeVoActivity owner =
            context.getOwner();

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.ReturningToDashCancelled");
         }

         {
            final MelbeVoActivityState endState = context.getState();

            if (context.getDebugFlag()) {
               context.getDebugStream().println(
                  "[" + System.identityHashCode(context._owner) + "]" +
                  "ENTER TRANSITION: " +
                  "MelbeVoActivityMap.ReturningToDashCancelled.Default()");
            }

            context.clearState();

            try {
               owner.smReportUnknownTransition();
            }
            finally {
               if (context.getDebugFlag()) {
                  context.getDebugStream().println(
                     "[" + System.identityHashCode(context._owner) + "]" +
                     "EXIT TRANSITION : " +
                     "MelbeVoActivityMap.ReturningToDashCancelled.Default()");
               }

               context.setState(endState);
            }
         }

         return;
      }

      /**
       * Done closes the return and goes to Ready.
       */
      @Override
      protected void Done(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.ReturningToDashCancelled");
         }

         context.getState().exit(context);

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.ReturningToDashCancelled.Done()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.ReturningToDashCancelled.Done()");
         }

         // Arriving in Ready runs nothing, since Ready has no entry action.
         context.setState(MelbeVoActivityMap.Ready);
         context.getState().entry(context);

         return;
      }

      //-----------------------------------------------------------
      // Member data.
      //

      private static final long serialVersionUID = 1L;
   }

   /**
    * Entered from ShowingOpStep on DashOk and from the four step states on Finished. Done leads to
    * Ready.
    */
   private static final class MelbeVoActivityMap_ReturningToDashOk
      extends MelbeVoActivityMap_Default
   {
      //-----------------------------------------------------------
      // Member methods.
      //

      private MelbeVoActivityMap_ReturningToDashOk(
         final String name,
         final int id)
      {
         super(name, id);
      }

      /**
       * Calls smReturnToDashOk, then smTransitionDone.
       */
      @Override
      protected void entry(final MelbeVoActivityStateMachine context) {
         final MelbeVoActivity owner =
            context.getOwner();

         owner.smReturnToDashOk();
         owner.smTransitionDone();
         return;
      }

      /**
       * Events other than Done are reported, and ReturningToDashOk stays current.
       */
      @Override
      protected void Default(final MelbeVoActivityStateMachine context) {
         final MelbeVoActivity owner =
            context.getOwner();

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.ReturningToDashOk");
         }

         {
            final MelbeVoActivityState endState = context.getState();

            if (context.getDebugFlag()) {
               context.getDebugStream().println(
                  "[" + System.identityHashCode(context._owner) + "]" +
                  "ENTER TRANSITION: " +
                  "MelbeVoActivityMap.ReturningToDashOk.Default()");
            }

            context.clearState();

            try {
               owner.smReportUnknownTransition();
            }
            finally {
               if (context.getDebugFlag()) {
                  context.getDebugStream().println(
                     "[" + System.identityHashCode(context._owner) + "]" +
                     "EXIT TRANSITION : " +
                     "MelbeVoActivityMap.ReturningToDashOk.Default()");
               }

               context.setState(endState);
            }
         }

         return;
      }

      /**
       * Done leads to Ready.
       */
      @Override
      protected void Done(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.ReturningToDashOk");
         }

         context.getState().exit(context);

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.ReturningToDashOk.Done()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.ReturningToDashOk.Done()");
         }

         // Ready runs no entry, so the owner gets no further sm* call from this transition.
         context.setState(MelbeVoActivityMap.Ready);
         context.getState().entry(context);

         return;
      }

      //-----------------------------------------------------------
      // Member data.
      //

      private static final long serialVersionUID = 1L;
   }

   /**
    * Entered only from HandlingOpportunityStep on OpStep. It has the widest set of exits: the
    * three dash returns, the error return, the four step states, a NoFill loop back to
    * HandlingOpportunityStep, and empty loopbacks for OnPause and OnResume.
    */
   private static final class MelbeVoActivityMap_ShowingOpStep
      extends MelbeVoActivityMap_Default
   {
      //-----------------------------------------------------------
      // Member methods.
      //

      private MelbeVoActivityMap_ShowingOpStep(
         final String name,
         final int id)
      {
         super(name, id);
      }

      /**
       * The entry action only calls smShowOpStep. Leaving this state depends on the events below.
       */
      @Override
      protected void entry(final MelbeVoActivityStateMachine context) {
         final MelbeVoActivity owner =
            context.getOwner();

         owner.smShowOpStep();
         return;
      }

      /**
       * Cancelled leads to ReturningToDashCancelled, as it does from HandlingOpportunityStep.
       */
      @Override
      protected void Cancelled(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.ShowingOpStep");
         }

         context.getState().exit(context);

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.ShowingOpStep.Cancelled()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.ShowingOpStep.Cancelled()");
         }

         context.setState(MelbeVoActivityMap.ReturningToDashCancelled);
         context.getState().entry(context);

         return;
      }

      /**
       * CompleteStep leads to CompletingStep, whose entry calls smCompleteStep.
       */
      @Override
      protected void CompleteStep(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.ShowingOpStep");
         }

         context.getState().exit(context);

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.ShowingOpStep.CompleteStep()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.ShowingOpStep.CompleteStep()");
         }

         context.setState(MelbeVoActivityMap.CompletingStep);
         context.getState().entry(context);

         return;
      }

      /**
       * DashOk leads to ReturningToDashOk. This is the only way into that state other than
       * Finished from a step state.
       */
      @Override
      protected void DashOk(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.ShowingOpStep");
         }

         context.getState().exit(context);

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.ShowingOpStep.DashOk()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.ShowingOpStep.DashOk()");
         }

         context.setState(MelbeVoActivityMap.ReturningToDashOk);
         context.getState().entry(context);

         return;
      }

      /**
       * DashRegister leads to ReturningToDashRegister. No other state handles this event.
       */
      @Override
      protected void DashRegister(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.ShowingOpStep");
         }

         context.getState().exit(context);

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.ShowingOpStep.DashRegister()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.ShowingOpStep.DashRegister()");
         }

         context.setState(
            MelbeVoActivityMap.ReturningToDashRegister);
         context.getState().entry(context);

         return;
      }

      /**
       * Reports events this state does not handle, for instance Done or OpStep, and keeps
       * ShowingOpStep current with no repeat of smShowOpStep.
       */
      @Override
      protected void Default(final MelbeVoActivityStateMachine context) {
         final MelbeVoActivity owner =
            context.getOwner();

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.ShowingOpStep");
         }

         {
            final MelbeVoActivityState endState = context.getState();

            if (context.getDebugFlag()) {
               context.getDebugStream().println(
                  "[" + System.identityHashCode(context._owner) + "]" +
                  "ENTER TRANSITION: " +
                  "MelbeVoActivityMap.ShowingOpStep.Default()");
            }

            // The state stays empty for the duration of smReportUnknownTransition only.
            context.clearState();

            try {
               owner.smReportUnknownTransition();
            }
            finally {
               if (context.getDebugFlag()) {
                  context.getDebugStream().println(
                     "[" + System.identityHashCode(context._owner) + "]" +
                     "EXIT TRANSITION : " +
                     "MelbeVoActivityMap.ShowingOpStep.Default()");
               }

               context.setState(endState);
            }
         }

         return;
      }

      /**
       * Error leads to ReturningToDashError, and no other state handles it.
       */
      @Override
      protected void Error(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.ShowingOpStep");
         }

         context.getState().exit(context);

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.ShowingOpStep.Error()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.ShowingOpStep.Error()");
         }

         context.setState(MelbeVoActivityMap.ReturningToDashError);
         context.getState().entry(context);

         return;
      }

      /**
       * NoFill goes back to HandlingOpportunityStep, so smHandleOpportunityStep runs again.
       * Example: HandlingOpportunityStep, OpStep, NoFill calls smHandleOpportunityStep,
       * smShowOpStep and smHandleOpportunityStep.
       */
      @Override
      protected void NoFill(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.ShowingOpStep");
         }

         context.getState().exit(context);

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.ShowingOpStep.NoFill()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.ShowingOpStep.NoFill()");
         }

         context.setState(
            MelbeVoActivityMap.HandlingOpportunityStep);
         context.getState().entry(context);

         return;
      }

      /**
       * An empty loopback: no exit, no entry, no owner call and no report. Pausing while a step is
       * shown leaves ShowingOpStep current and does not call smShowOpStep again on resume.
       */
      @Override
      protected void OnPause(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.ShowingOpStep");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.ShowingOpStep.OnPause()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.ShowingOpStep.OnPause()");
         }

         return;
      }

      /**
       * Also an empty loopback, so OnResume here neither reruns smShowOpStep nor reports anything.
       */
      @Override
      protected void OnResume(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.ShowingOpStep");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.ShowingOpStep.OnResume()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.ShowingOpStep.OnResume()");
         }

         return;
      }

      /**
       * ReCompleteStep leads to ReCompletingStep.
       */
      @Override
      protected void ReCompleteStep(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.ShowingOpStep");
         }

         context.getState().exit(context);

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.ShowingOpStep.ReCompleteStep()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.ShowingOpStep.ReCompleteStep()");
         }

         context.setState(MelbeVoActivityMap.ReCompletingStep);
         context.getState().entry(context);

         return;
      }

      /**
       * ReEngageStep leads to ReEngagingStep.
       */
      @Override
      protected void ReEngageStep(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.ShowingOpStep");
         }

         context.getState().exit(context);

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.ShowingOpStep.ReEngageStep()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.ShowingOpStep.ReEngageStep()");
         }

         context.setState(MelbeVoActivityMap.ReEngagingStep);
         context.getState().entry(context);

         return;
      }

      /**
       * The StepTimeout event leads to the StepTimeout state, whose entry calls smStepTimeout.
       */
      @Override
      protected void StepTimeout(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.ShowingOpStep");
         }

         context.getState().exit(context);

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.ShowingOpStep.StepTimeout()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.ShowingOpStep.StepTimeout()");
         }

         context.setState(MelbeVoActivityMap.StepTimeout);
         context.getState().entry(context);

         return;
      }

      //-----------------------------------------------------------
      // Member data.
      //

      private static final long serialVersionUID = 1L;
   }

   /**
    * Entered from WaitingForOpportunityResponse on OpportunityLoadSuccess, from ShowingOpStep on
    * NoFill, from the four step states on GenerateExperienceSuccess, and from itself on
    * UnknownLabel. OnPause and OnResume are not handled here and are reported.
    */
   private static final class MelbeVoActivityMap_HandlingOpportunityStep
      extends MelbeVoActivityMap_Default
   {
      //-----------------------------------------------------------
      // Member methods.
      //

      private MelbeVoActivityMap_HandlingOpportunityStep(
         final String name,
         final int id)
      {
         super(name, id);
      }

      /**
       * Each arrival calls smHandleOpportunityStep once, including the UnknownLabel
       * self-transition.
       */
      @Override
      protected void entry(final MelbeVoActivityStateMachine context) {
         final MelbeVoActivity owner =
            context.getOwner();

         owner.smHandleOpportunityStep();
         return;
      }

      /**
       * Cancelled leads to ReturningToDashCancelled.
       */
      @Override
      protected void Cancelled(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.HandlingOpportunityStep");
         }

         context.getState().exit(context);

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.HandlingOpportunityStep.Cancelled()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.HandlingOpportunityStep.Cancelled()");
         }

         context.setState(MelbeVoActivityMap.ReturningToDashCancelled);
         context.getState().entry(context);

         return;
      }

      /**
       * CompleteStep leads to CompletingStep without passing through ShowingOpStep.
       */
      @Override
      protected void CompleteStep(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.HandlingOpportunityStep");
         }

         context.getState().exit(context);

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.HandlingOpportunityStep.CompleteStep()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.HandlingOpportunityStep.CompleteStep()");
         }

         context.setState(MelbeVoActivityMap.CompletingStep);
         context.getState().entry(context);

         return;
      }

      /**
       * Reports unhandled events, including OnPause and OnResume, and keeps
       * HandlingOpportunityStep current without rerunning smHandleOpportunityStep.
       */
      @Override
      protected void Default(final MelbeVoActivityStateMachine context) {
         final MelbeVoActivity owner =
            context.getOwner();

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.HandlingOpportunityStep");
         }

         {
            final MelbeVoActivityState endState = context.getState();

            if (context.getDebugFlag()) {
               context.getDebugStream().println(
                  "[" + System.identityHashCode(context._owner) + "]" +
                  "ENTER TRANSITION: " +
                  "MelbeVoActivityMap.HandlingOpportunityStep.Default()");
            }

            // Empties the state while the report runs. Any event fired from
            // smReportUnknownTransition throws StateUndefinedException.
            context.clearState();

            try {
               owner.smReportUnknownTransition();
            }
            finally {
               if (context.getDebugFlag()) {
                  context.getDebugStream().println(
                     "[" + System.identityHashCode(context._owner) + "]" +
                     "EXIT TRANSITION : " +
                     "MelbeVoActivityMap.HandlingOpportunityStep.Default()");
               }

               context.setState(endState);
            }
         }

         return;
      }

      /**
       * OpStep is the only way into ShowingOpStep.
       */
      @Override
      protected void OpStep(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.HandlingOpportunityStep");
         }

         context.getState().exit(context);

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.HandlingOpportunityStep.OpStep()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.HandlingOpportunityStep.OpStep()");
         }

         // smShowOpStep runs as ShowingOpStep's entry once this setState has taken effect.
         context.setState(MelbeVoActivityMap.ShowingOpStep);
         context.getState().entry(context);

         return;
      }

      /**
       * ReCompleteStep leads to ReCompletingStep.
       */
      @Override
      protected void ReCompleteStep(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.HandlingOpportunityStep");
         }

         context.getState().exit(context);

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.HandlingOpportunityStep.ReCompleteStep()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.HandlingOpportunityStep.ReCompleteStep()");
         }

         context.setState(MelbeVoActivityMap.ReCompletingStep);
         context.getState().entry(context);

         return;
      }

      /**
       * ReEngageStep leads to ReEngagingStep.
       */
      @Override
      protected void ReEngageStep(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.HandlingOpportunityStep");
         }

         context.getState().exit(context);

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.HandlingOpportunityStep.ReEngageStep()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.HandlingOpportunityStep.ReEngageStep()");
         }

         context.setState(MelbeVoActivityMap.ReEngagingStep);
         context.getState().entry(context);

         return;
      }

      /**
       * The StepTimeout event leads to the StepTimeout state.
       */
      @Override
      protected void StepTimeout(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.HandlingOpportunityStep");
         }

         context.getState().exit(context);

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.HandlingOpportunityStep.StepTimeout()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.HandlingOpportunityStep.StepTimeout()");
         }

         context.setState(MelbeVoActivityMap.StepTimeout);
         context.getState().entry(context);

         return;
      }

      /**
       * Unlike the empty loopbacks, this is a full self-transition: exit runs, the same state is
       * set again, and entry calls smHandleOpportunityStep once more. Example: entering this state
       * and then receiving UnknownLabel twice calls smHandleOpportunityStep three times in all.
       */
      @Override
      protected void UnknownLabel(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.HandlingOpportunityStep");
         }

         context.getState().exit(context);

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.HandlingOpportunityStep.UnknownLabel()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.HandlingOpportunityStep.UnknownLabel()");
         }

         // Setting the same state again does not skip entry, because entry is always called after
         // setState here.
         context.setState(
            MelbeVoActivityMap.HandlingOpportunityStep);
         context.getState().entry(context);

         return;
      }

      //-----------------------------------------------------------
      // Member data.
      //

      private static final long serialVersionUID = 1L;
   }

   /**
    * Entered only from WaitingForOpportunityResponse on OnPause, and left only on OnResume. Every
    * other event, OnPause included, is reported and leaves the machine here.
    */
   private static final class MelbeVoActivityMap_DetachingOpportunityListener
      extends MelbeVoActivityMap_Default
   {
      //-----------------------------------------------------------
      // Member methods.
      //

      private MelbeVoActivityMap_DetachingOpportunityListener(
         final String name,
         final int id)
      {
         super(name, id);
      }

      /**
       * smDetachOpportunityListener pairs with the smAttachOpportunityListener call that runs on
       * each entry to WaitingForOpportunityResponse.
       */
      @Override
      protected void entry(final MelbeVoActivityStateMachine context) {
         final MelbeVoActivity owner =
            context.getOwner();

         owner.smDetachOpportunityListener();
         return;
      }

      /**
       * Events such as OpportunityLoadSuccess or OpportunityLoadFailed arriving while detached are
       * reported and do not change the state.
       */
      @Override
      protected void Default(final MelbeVoActivityStateMachine context) {
         final MelbeVoActivity owner =
            context.getOwner();

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.DetachingOpportunityListener");
         }

         {
            final MelbeVoActivityState endState = context.getState();

            if (context.getDebugFlag()) {
               context.getDebugStream().println(
                  "[" + System.identityHashCode(context._owner) + "]" +
                  "ENTER TRANSITION: " +
                  "MelbeVoActivityMap.DetachingOpportunityListener.Default()");
            }

            context.clearState();

            try {
               owner.smReportUnknownTransition();
            }
            finally {
               if (context.getDebugFlag()) {
                  context.getDebugStream().println(
                     "[" + System.identityHashCode(context._owner) + "]" +
                     "EXIT TRANSITION : " +
                     "MelbeVoActivityMap.DetachingOpportunityListener.Default()");
               }

               context.setState(endState);
            }
         }

         return;
      }

      /**
       * OnResume goes back to WaitingForOpportunityResponse, so a pause and resume pair calls
       * smDetachOpportunityListener and then smAttachOpportunityListener.
       */
      @Override
      protected void OnResume(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.DetachingOpportunityListener");
         }

         context.getState().exit(context);

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.DetachingOpportunityListener.OnResume()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.DetachingOpportunityListener.OnResume()");
         }

         // The listener is reattached by WaitingForOpportunityResponse's entry, not by this
         // handler.
         context.setState(
            MelbeVoActivityMap.WaitingForOpportunityResponse);
         context.getState().entry(context);

         return;
      }

      //-----------------------------------------------------------
      // Member data.
      //

      private static final long serialVersionUID = 1L;
   }

   /**
    * Entered from InitiatingOpportunity on Done, from DetachingOpportunityListener on OnResume,
    * and from the four step states on Done. It leaves on OpportunityLoadSuccess,
    * OpportunityLoadFailed or OnPause.
    */
   private static final class MelbeVoActivityMap_WaitingForOpportunityResponse
      extends MelbeVoActivityMap_Default
   {
      //-----------------------------------------------------------
      // Member methods.
      //

      private MelbeVoActivityMap_WaitingForOpportunityResponse(
         final String name,
         final int id)
      {
         super(name, id);
      }

      /**
       * Each arrival calls smAttachOpportunityListener. Empty loopbacks below do not re-enter, so
       * they do not repeat this call.
       */
      @Override
      protected void entry(final MelbeVoActivityStateMachine context) {
         final MelbeVoActivity owner =
            context.getOwner();

         owner.smAttachOpportunityListener();
         return;
      }

      /**
       * This handler and the empty ones below (CompleteStep, FBLoggedIn, OnActivityResult,
       * OnResume, ReCompleteStep, ReEngageStep, StepTimeout) are loopbacks: no exit, no entry, no
       * owner call and no smReportUnknownTransition. That last point sets them apart from Default.
       */
      @Override
      protected void BackPressed(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.WaitingForOpportunityResponse");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.WaitingForOpportunityResponse.BackPressed()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.WaitingForOpportunityResponse.BackPressed()");
         }

         return;
      }

      /**
       * CompleteStep is ignored while waiting. It moves to CompletingStep only from
       * HandlingOpportunityStep or ShowingOpStep.
       */
      @Override
      protected void CompleteStep(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.WaitingForOpportunityResponse");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.WaitingForOpportunityResponse.CompleteStep()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.WaitingForOpportunityResponse.CompleteStep()");
         }

         return;
      }

      /**
       * Reports the events this state lists neither as a loopback nor as a transition, for
       * instance Done, Cancelled or OpStep.
       */
      @Override
      protected void Default(final MelbeVoActivityStateMachine context) {
         final MelbeVoActivity owner =
            context.getOwner();

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.WaitingForOpportunityResponse");
         }

         {
            final MelbeVoActivityState endState = context.getState();

            if (context.getDebugFlag()) {
               context.getDebugStream().println(
                  "[" + System.identityHashCode(context._owner) + "]" +
                  "ENTER TRANSITION: " +
                  "MelbeVoActivityMap.WaitingForOpportunityResponse.Default()");
            }

            // The report runs with no current state. The finally block restores
            // WaitingForOpportunityResponse without calling smAttachOpportunityListener again.
            context.clearState();

            try {
               owner.smReportUnknownTransition();
            }
            finally {
               if (context.getDebugFlag()) {
                  context.getDebugStream().println(
                     "[" + System.identityHashCode(context._owner) + "]" +
                     "EXIT TRANSITION : " +
                     "MelbeVoActivityMap.WaitingForOpportunityResponse.Default()");
               }

               context.setState(endState);
            }
         }

         return;
      }

      /**
       * FBLoggedIn is accepted here and nowhere else, and it causes no owner call.
       */
      @Override
      protected void FBLoggedIn(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.WaitingForOpportunityResponse");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.WaitingForOpportunityResponse.FBLoggedIn()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.WaitingForOpportunityResponse.FBLoggedIn()");
         }

         return;
      }

      /**
       * OnActivityResult is ignored, as in Ready.
       */
      @Override
      protected void OnActivityResult(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.WaitingForOpportunityResponse");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.WaitingForOpportunityResponse.OnActivityResult()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.WaitingForOpportunityResponse.OnActivityResult()");
         }

         return;
      }

      /**
       * OnPause is the only way out of waiting that does not depend on the load result. It
       * detaches the listener through DetachingOpportunityListener's entry.
       */
      @Override
      protected void OnPause(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.WaitingForOpportunityResponse");
         }

         context.getState().exit(context);

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.WaitingForOpportunityResponse.OnPause()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.WaitingForOpportunityResponse.OnPause()");
         }

         context.setState(
            MelbeVoActivityMap.DetachingOpportunityListener);
         context.getState().entry(context);

         return;
      }

      /**
       * OnResume is ignored while waiting, so it neither reattaches the listener nor reports
       * anything.
       */
      @Override
      protected void OnResume(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.WaitingForOpportunityResponse");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.WaitingForOpportunityResponse.OnResume()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.WaitingForOpportunityResponse.OnResume()");
         }

         return;
      }

      /**
       * A failed load returns through ReturningToDashCancelled.
       */
      @Override
      protected void OpportunityLoadFailed(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.WaitingForOpportunityResponse");
         }

         context.getState().exit(context);

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.WaitingForOpportunityResponse.OpportunityLoadFailed()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.WaitingForOpportunityResponse.OpportunityLoadFailed()");
         }

         context.setState(
            MelbeVoActivityMap.ReturningToDashCancelled);
         context.getState().entry(context);

         return;
      }

      /**
       * A successful load moves to HandlingOpportunityStep and calls smHandleOpportunityStep.
       */
      @Override
      protected void OpportunityLoadSuccess(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.WaitingForOpportunityResponse");
         }

         context.getState().exit(context);

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.WaitingForOpportunityResponse.OpportunityLoadSuccess()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.WaitingForOpportunityResponse.OpportunityLoadSuccess()");
         }

         context.setState(
            MelbeVoActivityMap.HandlingOpportunityStep);
         context.getState().entry(context);

         return;
      }

      /**
       * ReCompleteStep is ignored while waiting.
       */
      @Override
      protected void ReCompleteStep(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.WaitingForOpportunityResponse");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.WaitingForOpportunityResponse.ReCompleteStep()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.WaitingForOpportunityResponse.ReCompleteStep()");
         }

         return;
      }

      /**
       * ReEngageStep is ignored while waiting.
       */
      @Override
      protected void ReEngageStep(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.WaitingForOpportunityResponse");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.WaitingForOpportunityResponse.ReEngageStep()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.WaitingForOpportunityResponse.ReEngageStep()");
         }

         return;
      }

      /**
       * The StepTimeout event is ignored while waiting, so a late timeout does not reach the
       * StepTimeout state from here.
       */
      @Override
      protected void StepTimeout(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.WaitingForOpportunityResponse");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.WaitingForOpportunityResponse.StepTimeout()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.WaitingForOpportunityResponse.StepTimeout()");
         }

         return;
      }

      //-----------------------------------------------------------
      // Member data.
      //

      private static final long serialVersionUID = 1L;
   }

   /**
    * Entered only from RetrievingOpportunityParameters on OppParamsRetrieveSuccess. It ignores
    * BackPressed, leaves on Done, and reports everything else.
    */
   private static final class MelbeVoActivityMap_InitiatingOpportunity
      extends MelbeVoActivityMap_Default
   {
      //-----------------------------------------------------------
      // Member methods.
      //

      private MelbeVoActivityMap_InitiatingOpportunity(
         final String name,
         final int id)
      {
         super(name, id);
      }

      /**
       * Both calls run with InitiatingOpportunity already current.
       */
      @Override
      protected void entry(final MelbeVoActivityStateMachine context) {
         final MelbeVoActivity owner =
            context.getOwner();

         owner.smInitiateOpportunity();
         // A Done fired from inside smTransitionDone would be handled by this state's Done, moving
         // to WaitingForOpportunityResponse before this entry returns.
         owner.smTransitionDone();
         return;
      }

      /**
       * BackPressed is an empty loopback here, so it causes no report and no owner call.
       */
      @Override
      protected void BackPressed(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.InitiatingOpportunity");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.InitiatingOpportunity.BackPressed()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.InitiatingOpportunity.BackPressed()");
         }

         return;
      }

      /**
       * Events other than BackPressed and Done are reported, and InitiatingOpportunity stays
       * current.
       */
      @Override
      protected void Default(final MelbeVoActivityStateMachine context) {
         final MelbeVoActivity owner =
            context.getOwner();

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.InitiatingOpportunity");
         }

         {
            final MelbeVoActivityState endState = context.getState();

            if (context.getDebugFlag()) {
               context.getDebugStream().println(
                  "[" + System.identityHashCode(context._owner) + "]" +
                  "ENTER TRANSITION: " +
                  "MelbeVoActivityMap.InitiatingOpportunity.Default()");
            }

            context.clearState();

            try {
               owner.smReportUnknownTransition();
            }
            finally {
               if (context.getDebugFlag()) {
                  context.getDebugStream().println(
                     "[" + System.identityHashCode(context._owner) + "]" +
                     "EXIT TRANSITION : " +
                     "MelbeVoActivityMap.InitiatingOpportunity.Default()");
               }

               context.setState(endState);
            }
         }

         return;
      }

      /**
       * Done moves on to WaitingForOpportunityResponse, whose entry calls
       * smAttachOpportunityListener.
       */
      @Override
      protected void Done(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.InitiatingOpportunity");
         }

         context.getState().exit(context);

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.InitiatingOpportunity.Done()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.InitiatingOpportunity.Done()");
         }

         context.setState(
            MelbeVoActivityMap.WaitingForOpportunityResponse);
         context.getState().entry(context);

         return;
      }

      //-----------------------------------------------------------
      // Member data.
      //

      private static final long serialVersionUID = 1L;
   }

   /**
    * Entered only from Ready on OnResume. It leaves on OppParamsRetrieveSuccess or
    * MissingOpportunityID and reports everything else, OnPause included.
    */
   private static final class MelbeVoActivityMap_RetrievingOpportunityParameters
      extends MelbeVoActivityMap_Default
   {
      //-----------------------------------------------------------
      // Member methods.
      //

      private MelbeVoActivityMap_RetrievingOpportunityParameters(
         final String name,
         final int id)
      {
         super(name, id);
      }

      /**
       * smRetrieveOpportunityParams is the only owner call on entry. The result arrives as one of
       * the two events handled below.
       */
      @Override
      protected void entry(final MelbeVoActivityStateMachine context) {
         final MelbeVoActivity owner =
            context.getOwner();

         owner.smRetrieveOpportunityParams();
         return;
      }

      /**
       * Unhandled events, such as a second OnResume, are reported and do not restart parameter
       * retrieval.
       */
      @Override
      protected void Default(final MelbeVoActivityStateMachine context) {
         final MelbeVoActivity owner =
            context.getOwner();

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.RetrievingOpportunityParameters");
         }

         {
            final MelbeVoActivityState endState = context.getState();

            if (context.getDebugFlag()) {
               context.getDebugStream().println(
                  "[" + System.identityHashCode(context._owner) + "]" +
                  "ENTER TRANSITION: " +
                  "MelbeVoActivityMap.RetrievingOpportunityParameters.Default()");
            }

            context.clearState();

            try {
               owner.smReportUnknownTransition();
            }
            finally {
               if (context.getDebugFlag()) {
                  context.getDebugStream().println(
                     "[" + System.identityHashCode(context._owner) + "]" +
                     "EXIT TRANSITION : " +
                     "MelbeVoActivityMap.RetrievingOpportunityParameters.Default()");
               }

               context.setState(endState);
            }
         }

         return;
      }

      /**
       * MissingOpportunityID ends the attempt through ReturningToDashCancelled.
       */
      @Override
      protected void MissingOpportunityID(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.RetrievingOpportunityParameters");
         }

         context.getState().exit(context);

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.RetrievingOpportunityParameters.MissingOpportunityID()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.RetrievingOpportunityParameters.MissingOpportunityID()");
         }

         context.setState(MelbeVoActivityMap.ReturningToDashCancelled);
         context.getState().entry(context);

         return;
      }

      /**
       * OppParamsRetrieveSuccess moves on to InitiatingOpportunity.
       */
      @Override
      protected void OppParamsRetrieveSuccess(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.RetrievingOpportunityParameters");
         }

         context.getState().exit(context);

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.RetrievingOpportunityParameters.OppParamsRetrieveSuccess()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.RetrievingOpportunityParameters.OppParamsRetrieveSuccess()");
         }

         // InitiatingOpportunity's entry calls smInitiateOpportunity and smTransitionDone.
         context.setState(MelbeVoActivityMap.InitiatingOpportunity);
         context.getState().entry(context);

         return;
      }

      //-----------------------------------------------------------
      // Member data.
      //

      private static final long serialVersionUID = 1L;
   }

   /**
    * The default start state and the landing state of every ReturningToDash Done. It has no entry
    * action, ignores BackPressed, OnActivityResult and OnPause, and starts the flow on OnResume.
    */
   private static final class MelbeVoActivityMap_Ready
      extends MelbeVoActivityMap_Default
   {
      //-----------------------------------------------------------
      // Member methods.
      //

      private MelbeVoActivityMap_Ready(
         final String name,
         final int id)
      {
         super(name, id);
      }

      /**
       * BackPressed in Ready is an empty loopback with no owner call.
       */
      @Override
      protected void BackPressed(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.Ready");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.Ready.BackPressed()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.Ready.BackPressed()");
         }

         return;
      }

      /**
       * Events other than the four handled here, such as Done arriving after the machine is
       * already back in Ready, are reported and leave Ready current.
       */
      @Override
      protected void Default(final MelbeVoActivityStateMachine context) {
         final MelbeVoActivity owner =
            context.getOwner();

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.Ready");
         }

         {
            final MelbeVoActivityState endState = context.getState();

            if (context.getDebugFlag()) {
               context.getDebugStream().println(
                  "[" + System.identityHashCode(context._owner) + "]" +
                  "ENTER TRANSITION: " +
                  "MelbeVoActivityMap.Ready.Default()");
            }

            // While cleared, getState throws StateUndefinedException. The finally block puts Ready
            // back.
            context.clearState();

            try {
               owner.smReportUnknownTransition();
            }
            finally {
               if (context.getDebugFlag()) {
                  context.getDebugStream().println(
                     "[" + System.identityHashCode(context._owner) + "]" +
                     "EXIT TRANSITION : " +
                     "MelbeVoActivityMap.Ready.Default()");
               }

               context.setState(endState);
            }
         }

         return;
      }

      /**
       * OnActivityResult is ignored in Ready.
       */
      @Override
      protected void OnActivityResult(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.Ready");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.Ready.OnActivityResult()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.Ready.OnActivityResult()");
         }

         return;
      }

      /**
       * OnPause is ignored in Ready, so pausing before the flow starts calls nothing on the owner.
       */
      @Override
      protected void OnPause(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.Ready");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.Ready.OnPause()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.Ready.OnPause()");
         }

         return;
      }

      /**
       * Example: a new machine in Ready receives OnResume and calls smRetrieveOpportunityParams.
       * OppParamsRetrieveSuccess then calls smInitiateOpportunity and smTransitionDone, and Done
       * calls smAttachOpportunityListener in WaitingForOpportunityResponse.
       */
      @Override
      protected void OnResume(final MelbeVoActivityStateMachine context) {
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "LEAVING STATE   : MelbeVoActivityMap.Ready");
         }

         context.getState().exit(context);

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "ENTER TRANSITION: " +
               "MelbeVoActivityMap.Ready.OnResume()");
         }

         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "EXIT TRANSITION : " +
               "MelbeVoActivityMap.Ready.OnResume()");
         }

         // Each OnResume in Ready starts a fresh pass, so returning to Ready and resuming again
         // calls smRetrieveOpportunityParams again.
         context.setState(
            MelbeVoActivityMap.RetrievingOpportunityParameters);
         context.getState().entry(context);

         return;
      }

      //-----------------------------------------------------------
      // Member data.
      //

      private static final long serialVersionUID = 1L;
   }

   /**
    * Intermediate base that adds no handlers. An event a concrete state does not override still
    * goes through MelbeVoActivityState to that state's own Default.
    */
   protected static class MelbeVoActivityMap_Default
      extends MelbeVoActivityState
   {
      //-----------------------------------------------------------
      // Member methods.
      //

      protected MelbeVoActivityMap_Default(
         final String name,
         final int id)
      {
         super(name, id);
      }

      //-----------------------------------------------------------
      // Member data.
      //

      private static final long serialVersionUID = 1L;
   }

   /**
    * Holds one shared instance per state, built in declaration order when this class is first
    * initialized. Ready, declared first, has id 0. The ids then rise by one per state to 14 for
    * StepTimeout, and no two states share an id or name. Each name is the string printed in debug
    * lines and used in the base Default's exception message.
    */
   static abstract class MelbeVoActivityMap {
      //-----------------------------------------------------------
      // Member data.
      //

      public static final MelbeVoActivityMap_Ready
         Ready =
            new MelbeVoActivityMap_Ready(
               "MelbeVoActivityMap.Ready",
               0);

      /**
       * Id 1. Entered only from Ready on OnResume.
       */
      public static final MelbeVoActivityMap_RetrievingOpportunityParameters
         RetrievingOpportunityParameters =
            new MelbeVoActivityMap_RetrievingOpportunityParameters(
               "MelbeVoActivityMap.RetrievingOpportunityParameters",
               1);

      /**
       * Id 2. Entered only from RetrievingOpportunityParameters on OppParamsRetrieveSuccess.
       */
      public static final MelbeVoActivityMap_InitiatingOpportunity
         InitiatingOpportunity =
            new MelbeVoActivityMap_InitiatingOpportunity(
               "MelbeVoActivityMap.InitiatingOpportunity",
               2);

      /**
       * Id 3. Entered on Done from InitiatingOpportunity and from the four step states, and on
       * OnResume from DetachingOpportunityListener.
       */
      public static final MelbeVoActivityMap_WaitingForOpportunityResponse
         WaitingForOpportunityResponse =
            new MelbeVoActivityMap_WaitingForOpportunityResponse(
               "MelbeVoActivityMap.WaitingForOpportunityResponse",
               3);

      /**
       * Id 4. Entered only from WaitingForOpportunityResponse on OnPause.
       */
      public static final MelbeVoActivityMap_DetachingOpportunityListener
         DetachingOpportunityListener =
            new MelbeVoActivityMap_DetachingOpportunityListener(
               "MelbeVoActivityMap.DetachingOpportunityListener",
               4);

      /**
       * Id 5. Entered on OpportunityLoadSuccess, NoFill, GenerateExperienceSuccess and its own
       * UnknownLabel.
       */
      public static final MelbeVoActivityMap_HandlingOpportunityStep
         HandlingOpportunityStep =
            new MelbeVoActivityMap_HandlingOpportunityStep(
               "MelbeVoActivityMap.HandlingOpportunityStep",
               5);

      /**
       * Id 6. Entered only from HandlingOpportunityStep on OpStep.
       */
      public static final MelbeVoActivityMap_ShowingOpStep
         ShowingOpStep =
            new MelbeVoActivityMap_ShowingOpStep(
               "MelbeVoActivityMap.ShowingOpStep",
               6);

      /**
       * Id 7. Entered on DashOk from ShowingOpStep and on Finished from the four step states.
       */
      public static final MelbeVoActivityMap_ReturningToDashOk
         ReturningToDashOk =
            new MelbeVoActivityMap_ReturningToDashOk(
               "MelbeVoActivityMap.ReturningToDashOk",
               7);

      /**
       * Id 8. Entered on Cancelled, MissingOpportunityID, OpportunityLoadFailed and
       * GenerateExperienceFailure.
       */
      public static final MelbeVoActivityMap_ReturningToDashCancelled
         ReturningToDashCancelled =
            new MelbeVoActivityMap_ReturningToDashCancelled(
               "MelbeVoActivityMap.ReturningToDashCancelled",
               8);

      /**
       * Id 9. Entered only from ShowingOpStep on DashRegister.
       */
      public static final MelbeVoActivityMap_ReturningToDashRegister
         ReturningToDashRegister =
            new MelbeVoActivityMap_ReturningToDashRegister(
               "MelbeVoActivityMap.ReturningToDashRegister",
               9);

      /**
       * Id 10. Entered only from ShowingOpStep on Error.
       */
      public static final MelbeVoActivityMap_ReturningToDashError
         ReturningToDashError =
            new MelbeVoActivityMap_ReturningToDashError(
               "MelbeVoActivityMap.ReturningToDashError",
               10);

      /**
       * Id 11. Entered on CompleteStep from HandlingOpportunityStep or ShowingOpStep.
       */
      public static final MelbeVoActivityMap_CompletingStep
         CompletingStep =
            new MelbeVoActivityMap_CompletingStep(
               "MelbeVoActivityMap.CompletingStep",
               11);

      /**
       * Id 12. Entered on ReCompleteStep from HandlingOpportunityStep or ShowingOpStep.
       */
      public static final MelbeVoActivityMap_ReCompletingStep
         ReCompletingStep =
            new MelbeVoActivityMap_ReCompletingStep(
               "MelbeVoActivityMap.ReCompletingStep",
               12);

      /**
       * Id 13. Entered on ReEngageStep from HandlingOpportunityStep or ShowingOpStep.
       */
      public static final MelbeVoActivityMap_ReEngagingStep
         ReEngagingStep =
            new MelbeVoActivityMap_ReEngagingStep(
               "MelbeVoActivityMap.ReEngagingStep",
               13);

      /**
       * Id 14, the last state created. Entered on the StepTimeout event from
       * HandlingOpportunityStep or ShowingOpStep.
       */
      public static final MelbeVoActivityMap_StepTimeout
         StepTimeout =
            new MelbeVoActivityMap_StepTimeout(
               "MelbeVoActivityMap.StepTimeout",
               14);
   }

   /**
    * Declares one handler per event, each falling to Default, plus no-op entry and exit. Adding an
    * event needs three pieces: a method here, a public method on the context that sets _transition
    * and dispatches, and overrides in the states that act on it.
    */
   public static abstract class MelbeVoActivityState
      extends statemap.State
   {
      //-----------------------------------------------------------
      // Member methods.
      //

      protected MelbeVoActivityState(
         final String name,
         final int id)
      {
         // name and id go to statemap.State. The name is what getName returns in the base
         // Default's message.
         super(name, id);
      }

      /**
       * Each event handler from here down only forwards to Default, which dispatches to the
       * concrete state's override. A state therefore lists only the events it acts on or ignores.
       */
      protected void BackPressed(
         final MelbeVoActivityStateMachine context)
      {
         Default(context);
      }

      protected void Cancelled(
         final MelbeVoActivityStateMachine context)
      {
         Default(context);
      }

      protected void CompleteStep(
         final MelbeVoActivityStateMachine context)
      {
         Default(context);
      }

      protected void DashOk(
         final MelbeVoActivityStateMachine context)
      {
         Default(context);
      }

      protected void DashRegister(
         final MelbeVoActivityStateMachine context)
      {
         Default(context);
      }

      /**
       * Done forwards here in the six states that do not override it: Ready,
       * RetrievingOpportunityParameters, WaitingForOpportunityResponse,
       * DetachingOpportunityListener, HandlingOpportunityStep and ShowingOpStep.
       */
      protected void Done(
         final MelbeVoActivityStateMachine context)
      {
         Default(context);
      }

      protected void Error(
         final MelbeVoActivityStateMachine context)
      {
         Default(context);
      }

      protected void FBLoggedIn(
         final MelbeVoActivityStateMachine context)
      {
         Default(context);
      }

      protected void Finished(
         final MelbeVoActivityStateMachine context)
      {
         Default(context);
      }

      protected void GenerateExperienceFailure(
         final MelbeVoActivityStateMachine context)
      {
         Default(context);
      }

      protected void GenerateExperienceSuccess(
         final MelbeVoActivityStateMachine context)
      {
         Default(context);
      }

      protected void MissingOpportunityID(
         final MelbeVoActivityStateMachine context)
      {
         Default(context);
      }

      protected void NoFill(
         final MelbeVoActivityStateMachine context)
      {
         Default(context);
      }

      protected void OnActivityResult(
         final MelbeVoActivityStateMachine context)
      {
         Default(context);
      }

      /**
       * OnPause forwards here in every state except Ready, ShowingOpStep and
       * WaitingForOpportunityResponse.
       */
      protected void OnPause(
         final MelbeVoActivityStateMachine context)
      {
         Default(context);
      }

      protected void OnResume(
         final MelbeVoActivityStateMachine context)
      {
         Default(context);
      }

      protected void OpStep(
         final MelbeVoActivityStateMachine context)
      {
         Default(context);
      }

      protected void OppParamsRetrieveSuccess(
         final MelbeVoActivityStateMachine context)
      {
         Default(context);
      }

      protected void OpportunityLoadFailed(
         final MelbeVoActivityStateMachine context)
      {
         Default(context);
      }

      protected void OpportunityLoadSuccess(
         final MelbeVoActivityStateMachine context)
      {
         Default(context);
      }

      protected void ReCompleteStep(
         final MelbeVoActivityStateMachine context)
      {
         Default(context);
      }

      protected void ReEngageStep(
         final MelbeVoActivityStateMachine context)
      {
         Default(context);
      }

      protected void StepTimeout(
         final MelbeVoActivityStateMachine context)
      {
         Default(context);
      }

      protected void UnknownLabel(
         final MelbeVoActivityStateMachine context)
      {
         Default(context);
      }

      /**
       * Every state except Ready overrides entry, so this no-op is reached on entering Ready and
       * from enterStartState on a machine that starts there.
       */
      protected void entry(final MelbeVoActivityStateMachine context) {
         return;
      }

      /**
       * No state in this file overrides exit, so each exit call made by a transition ends here.
       */
      protected void exit(final MelbeVoActivityStateMachine context) {
         return;
      }

      /**
       * Fallback for every event a state does not override. Every state in MelbeVoActivityMap
       * overrides Default to report and stay put, so this throwing version is reached only by a
       * state that keeps it.
       */
      protected void Default(
         final MelbeVoActivityStateMachine context)
      {
         // Printed with the same owner identity prefix as the transition lines, but labelled only
         // "Default" because this base version has no state name of its own.
         if (context.getDebugFlag()) {
            context.getDebugStream().println(
               "[" + System.identityHashCode(context._owner) + "]" +
               "TRANSITION   : Default");
         }

         // Example: with _transition set to "NoFill" in a state named "MelbeVoActivityMap.Ready",
         // the message reads "State: MelbeVoActivityMap.Ready, Transition: NoFill". This relies
         // on the event method having set _transition before dispatch.
         throw (
            new statemap.TransitionUndefinedException(
               "State: " +
               context.getState().getName() +
               ", Transition: " +
               context.getTransition()));
      }
   }
}
