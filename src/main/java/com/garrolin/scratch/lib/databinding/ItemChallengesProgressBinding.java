/*
 * Holds typed references to the views of the item_challenges_progress layout so callers reach them
 * without repeated lookups. The two inflate methods turn the layout resource into a view tree and
 * hand its root to bind. bind resolves each required child by resource ID, wraps three included
 * sub-layouts in their own binding objects, and passes everything to the private constructor.
 * Because the constructor is private, bind is the only way to get an instance, so every child
 * field has passed a null check before it is stored. A missing child makes bind throw a
 * NullPointerException that names the first absent ID in lookup order.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every public field is
 * final and set once in the constructor, so a binding stays tied to the one view tree it was built
 * from; binding a new tree needs a new instance.
 */
public final class ItemChallengesProgressBinding implements ViewBinding {
   /**
    * The layout's outermost view, kept private and exposed only through getRoot. bind casts the
    * passed view to ConstraintLayout only at the very end, so a root of another type fails with
    * ClassCastException after all child lookups have already succeeded.
    */
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * Several views come in Left/Right pairs: actionText, awardIcon, awardValue, collectContainer,
    * rewardContainer and streakProgressText. Each is bound from the id with the matching _left or
    * _right suffix, so a change to one side's id in the layout leaves the other side unaffected.
    */
   @NonNull
   public final CustomAppCompatTextView actionTextLeft;

   @NonNull
   public final CustomAppCompatTextView actionTextRight;

   @NonNull
   public final ImageView awardIconLeft;

   @NonNull
   public final ImageView awardIconRight;

   @NonNull
   public final CustomAppCompatTextView awardValueLeft;

   @NonNull
   public final CustomAppCompatTextView awardValueRight;

   @NonNull
   public final ConstraintLayout bodyContainer;

   /**
    * Holds a binding object for an included sub-layout rather than a raw view. bind finds the view
    * with id btn_more_container and passes it to ChallengesButtonMoreBinding.bind, so callers
    * reach that sub-layout's children through this object.
    */
   @NonNull
   public final ChallengesButtonMoreBinding btnMoreContainer;

   @NonNull
   public final ImageView checkPoint;

   @NonNull
   public final LinearLayout collectContainerLeft;

   @NonNull
   public final LinearLayout collectContainerRight;

   /**
    * Like btnMoreContainer, this wraps the view found under details_container with
    * ChallengesDetailsBinding.bind instead of storing the view itself.
    */
   @NonNull
   public final ChallengesDetailsBinding detailsContainer;

   /**
    * Wraps the view found under from_to_text_container with ChallengesFromToTextBinding.bind.
    */
   @NonNull
   public final ChallengesFromToTextBinding fromToTextContainer;

   /**
    * Nineteen Guideline fields are bound from the guideline_ch ids. Field names drop the
    * underscores, so guideline_ch10_1 becomes guidelineCh101 and guideline_ch11_1 becomes
    * guidelineCh111. Check the id strings in bind, not the field names, when matching a field to
    * the layout.
    */
   @NonNull
   public final Guideline guidelineCh0;

   @NonNull
   public final Guideline guidelineCh00;

   @NonNull
   public final Guideline guidelineCh01;

   @NonNull
   public final Guideline guidelineCh1;

   @NonNull
   public final Guideline guidelineCh10;

   @NonNull
   public final Guideline guidelineCh101;

   @NonNull
   public final Guideline guidelineCh102;

   @NonNull
   public final Guideline guidelineCh11;

   @NonNull
   public final Guideline guidelineCh111;

   @NonNull
   public final Guideline guidelineCh12;

   @NonNull
   public final Guideline guidelineCh121;

   @NonNull
   public final Guideline guidelineCh13;

   @NonNull
   public final Guideline guidelineCh2;

   @NonNull
   public final Guideline guidelineCh3;

   @NonNull
   public final Guideline guidelineCh4;

   @NonNull
   public final Guideline guidelineCh6;

   @NonNull
   public final Guideline guidelineCh7;

   @NonNull
   public final Guideline guidelineCh8;

   @NonNull
   public final Guideline guidelineCh9;

   @NonNull
   public final CustomAppCompatTextView header;

   @NonNull
   public final ImageView headerImage;

   /**
    * Three sets of five views share numbering: imageProgressDone, milestoneText and progressText.
    * In each set the digit 1 to 5 in the field name is the same digit that ends its id, for
    * example image_progress_done3 maps to imageProgressDone3.
    */
   @NonNull
   public final ImageView imageProgressDone1;

   @NonNull
   public final ImageView imageProgressDone2;

   @NonNull
   public final ImageView imageProgressDone3;

   @NonNull
   public final ImageView imageProgressDone4;

   @NonNull
   public final ImageView imageProgressDone5;

   /**
    * The ids llMilestones and svMilestones are already camelCase, so these two field names equal
    * their ids exactly. Every other field is converted from a snake_case id.
    */
   @NonNull
   public final LinearLayout llMilestones;

   @NonNull
   public final CustomAppCompatTextView milestoneText1;

   @NonNull
   public final CustomAppCompatTextView milestoneText2;

   @NonNull
   public final CustomAppCompatTextView milestoneText3;

   @NonNull
   public final CustomAppCompatTextView milestoneText4;

   @NonNull
   public final CustomAppCompatTextView milestoneText5;

   @NonNull
   public final ProgressBar progress;

   @NonNull
   public final CustomAppCompatTextView progressText1;

   @NonNull
   public final CustomAppCompatTextView progressText2;

   @NonNull
   public final CustomAppCompatTextView progressText3;

   @NonNull
   public final CustomAppCompatTextView progressText4;

   @NonNull
   public final CustomAppCompatTextView progressText5;

   @NonNull
   public final CustomAppCompatTextView progressTextDays;

   @NonNull
   public final ConstraintLayout rewardContainerLeft;

   @NonNull
   public final ConstraintLayout rewardContainerRight;

   @NonNull
   public final CustomAppCompatTextView streakProgressTextLeft;

   @NonNull
   public final CustomAppCompatTextView streakProgressTextRight;

   @NonNull
   public final ScrollView svMilestones;

   /**
    * Private, so the only caller is bind, which checks every child for null before calling here.
    * The constructor itself assigns each argument to its same-named field with no checks. Adding a
    * view means adding a field, a parameter here, a lookup in bind and an argument in bind's final
    * call, all in matching order.
    */
   private ItemChallengesProgressBinding(@NonNull ConstraintLayout rootView,
       @NonNull CustomAppCompatTextView actionTextLeft, @NonNull CustomAppCompatTextView actionTextRight,
       @NonNull ImageView awardIconLeft, @NonNull ImageView awardIconRight,
       @NonNull CustomAppCompatTextView awardValueLeft, @NonNull CustomAppCompatTextView awardValueRight,
       @NonNull ConstraintLayout bodyContainer, @NonNull ChallengesButtonMoreBinding btnMoreContainer,
       @NonNull ImageView checkPoint, @NonNull LinearLayout collectContainerLeft,
       @NonNull LinearLayout collectContainerRight, @NonNull ChallengesDetailsBinding detailsContainer,
       @NonNull ChallengesFromToTextBinding fromToTextContainer, @NonNull Guideline guidelineCh0,
       @NonNull Guideline guidelineCh00, @NonNull Guideline guidelineCh01, @NonNull Guideline guidelineCh1,
       @NonNull Guideline guidelineCh10, @NonNull Guideline guidelineCh101,
       @NonNull Guideline guidelineCh102, @NonNull Guideline guidelineCh11,
       @NonNull Guideline guidelineCh111, @NonNull Guideline guidelineCh12,
       @NonNull Guideline guidelineCh121, @NonNull Guideline guidelineCh13,
       @NonNull Guideline guidelineCh2, @NonNull Guideline guidelineCh3,
       @NonNull Guideline guidelineCh4, @NonNull Guideline guidelineCh6,
       @NonNull Guideline guidelineCh7, @NonNull Guideline guidelineCh8,
       @NonNull Guideline guidelineCh9, @NonNull CustomAppCompatTextView header,
       @NonNull ImageView headerImage, @NonNull ImageView imageProgressDone1,
       @NonNull ImageView imageProgressDone2, @NonNull ImageView imageProgressDone3,
       @NonNull ImageView imageProgressDone4, @NonNull ImageView imageProgressDone5,
       @NonNull LinearLayout llMilestones, @NonNull CustomAppCompatTextView milestoneText1,
       @NonNull CustomAppCompatTextView milestoneText2, @NonNull CustomAppCompatTextView milestoneText3,
       @NonNull CustomAppCompatTextView milestoneText4, @NonNull CustomAppCompatTextView milestoneText5,
       @NonNull ProgressBar progress, @NonNull CustomAppCompatTextView progressText1,
       @NonNull CustomAppCompatTextView progressText2, @NonNull CustomAppCompatTextView progressText3,
       @NonNull CustomAppCompatTextView progressText4, @NonNull CustomAppCompatTextView progressText5,
       @NonNull CustomAppCompatTextView progressTextDays, @NonNull ConstraintLayout rewardContainerLeft,
       @NonNull ConstraintLayout rewardContainerRight,
       @NonNull CustomAppCompatTextView streakProgressTextLeft,
       @NonNull CustomAppCompatTextView streakProgressTextRight, @NonNull ScrollView svMilestones) {
    this.rootView = rootView;
    this.actionTextLeft = actionTextLeft;
    this.actionTextRight = actionTextRight;
    this.awardIconLeft = awardIconLeft;
    this.awardIconRight = awardIconRight;
    this.awardValueLeft = awardValueLeft;
    this.awardValueRight = awardValueRight;
    this.bodyContainer = bodyContainer;
    this.btnMoreContainer = btnMoreContainer;
    this.checkPoint = checkPoint;
    this.collectContainerLeft = collectContainerLeft;
    this.collectContainerRight = collectContainerRight;
    this.detailsContainer = detailsContainer;
    this.fromToTextContainer = fromToTextContainer;
    this.guidelineCh0 = guidelineCh0;
    this.guidelineCh00 = guidelineCh00;
    this.guidelineCh01 = guidelineCh01;
    this.guidelineCh1 = guidelineCh1;
    this.guidelineCh10 = guidelineCh10;
    this.guidelineCh101 = guidelineCh101;
    this.guidelineCh102 = guidelineCh102;
    this.guidelineCh11 = guidelineCh11;
    this.guidelineCh111 = guidelineCh111;
    this.guidelineCh12 = guidelineCh12;
    this.guidelineCh121 = guidelineCh121;
    this.guidelineCh13 = guidelineCh13;
    this.guidelineCh2 = guidelineCh2;
    this.guidelineCh3 = guidelineCh3;
    this.guidelineCh4 = guidelineCh4;
    this.guidelineCh6 = guidelineCh6;
    this.guidelineCh7 = guidelineCh7;
    this.guidelineCh8 = guidelineCh8;
    this.guidelineCh9 = guidelineCh9;
    this.header = header;
    this.headerImage = headerImage;
    this.imageProgressDone1 = imageProgressDone1;
    this.imageProgressDone2 = imageProgressDone2;
    this.imageProgressDone3 = imageProgressDone3;
    this.imageProgressDone4 = imageProgressDone4;
    this.imageProgressDone5 = imageProgressDone5;
    this.llMilestones = llMilestones;
    this.milestoneText1 = milestoneText1;
    this.milestoneText2 = milestoneText2;
    this.milestoneText3 = milestoneText3;
    this.milestoneText4 = milestoneText4;
    this.milestoneText5 = milestoneText5;
    this.progress = progress;
    this.progressText1 = progressText1;
    this.progressText2 = progressText2;
    this.progressText3 = progressText3;
    this.progressText4 = progressText4;
    this.progressText5 = progressText5;
    this.progressTextDays = progressTextDays;
    this.rewardContainerLeft = rewardContainerLeft;
    this.rewardContainerRight = rewardContainerRight;
    this.streakProgressTextLeft = streakProgressTextLeft;
    this.streakProgressTextRight = streakProgressTextRight;
    this.svMilestones = svMilestones;
  }

  /**
   * Returns the ConstraintLayout that was passed to bind. This is the view a caller places on
   * screen or returns from an adapter or fragment.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment. With no parent, LayoutInflater ignores the
   * layout_ attributes on the root, so a caller that adds the root to a container later must
   * supply suitable layout parameters.
   */
  @NonNull
  public static ItemChallengesProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, the root is also
   * added to parent before the binding is returned.
   */
  @NonNull
  public static ItemChallengesProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller asked to attach. With false,
    // LayoutInflater returns the layout's own root instead of the parent, which is what bind needs
    // to search. A non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.item_challenges_progress, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. The addView call places the root in the parent after inflation, which attachToRoot
    // would otherwise have done.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so the returned object refers to the same view that now
    // sits in the parent.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView, one after another in a fixed order, inside a labeled
   * block. The first null result breaks out of the block and leads to the exception at the end. If
   * all lookups succeed, the block returns a new binding and the code after it never runs.
   * rootView may be a root made by inflate or any existing view tree with the same ids.
   */
  @NonNull
  public static ItemChallengesProgressBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its value survives a break. After a break it holds the
    // id of the lookup that failed, which is used to build the error message.
    int id;
    // A labeled block rather than a loop. Each break missingId jumps past the return to the error
    // path. Reaching the end of the block without a break is impossible, because the block ends in
    // a return.
    missingId: {
      // Each step assigns id before calling findViewById. That way, if the lookup returns null, id
      // already names the missing view. If several views are missing, only the first one in this
      // order is reported.
      id = R.id.action_text_left;
      // findViewById searches rootView and its descendants and returns null when nothing has the
      // id. The cast throws ClassCastException if a view of another class carries this id, so a
      // type change in the layout must be matched here and in the field type.
      CustomAppCompatTextView actionTextLeft = (CustomAppCompatTextView) rootView.findViewById(id);
      if (actionTextLeft == null) {
        break missingId;
      }

      id = R.id.action_text_right;
      CustomAppCompatTextView actionTextRight = (CustomAppCompatTextView) rootView.findViewById(id);
      if (actionTextRight == null) {
        break missingId;
      }

      id = R.id.award_icon_left;
      ImageView awardIconLeft = (ImageView) rootView.findViewById(id);
      if (awardIconLeft == null) {
        break missingId;
      }

      id = R.id.award_icon_right;
      ImageView awardIconRight = (ImageView) rootView.findViewById(id);
      if (awardIconRight == null) {
        break missingId;
      }

      id = R.id.award_value_left;
      CustomAppCompatTextView awardValueLeft = (CustomAppCompatTextView) rootView.findViewById(id);
      if (awardValueLeft == null) {
        break missingId;
      }

      id = R.id.award_value_right;
      CustomAppCompatTextView awardValueRight = (CustomAppCompatTextView) rootView.findViewById(id);
      if (awardValueRight == null) {
        break missingId;
      }

      id = R.id.body_container;
      ConstraintLayout bodyContainer = (ConstraintLayout) rootView.findViewById(id);
      if (bodyContainer == null) {
        break missingId;
      }

      // Looked up as a plain View, since its children are reached through a nested binding rather
      // than through a cast.
      id = R.id.btn_more_container;
      View btnMoreContainer = rootView.findViewById(id);
      if (btnMoreContainer == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it always receives an existing view. If
      // it throws, this bind stops and no binding of this class is created.
      ChallengesButtonMoreBinding binding_btnMoreContainer = ChallengesButtonMoreBinding.bind(btnMoreContainer);

      id = R.id.check_point;
      ImageView checkPoint = (ImageView) rootView.findViewById(id);
      if (checkPoint == null) {
        break missingId;
      }

      id = R.id.collect_container_left;
      LinearLayout collectContainerLeft = (LinearLayout) rootView.findViewById(id);
      if (collectContainerLeft == null) {
        break missingId;
      }

      id = R.id.collect_container_right;
      LinearLayout collectContainerRight = (LinearLayout) rootView.findViewById(id);
      if (collectContainerRight == null) {
        break missingId;
      }

      id = R.id.details_container;
      View detailsContainer = rootView.findViewById(id);
      if (detailsContainer == null) {
        break missingId;
      }
      // Same pattern as btnMoreContainer: check the included view for null first, then wrap it in
      // its own binding.
      ChallengesDetailsBinding binding_detailsContainer = ChallengesDetailsBinding.bind(detailsContainer);

      id = R.id.from_to_text_container;
      View fromToTextContainer = rootView.findViewById(id);
      if (fromToTextContainer == null) {
        break missingId;
      }
      // Same pattern again for from_to_text_container. All three nested bindings are created
      // before any guideline is looked up, so their failures surface before guideline failures.
      ChallengesFromToTextBinding binding_fromToTextContainer = ChallengesFromToTextBinding.bind(fromToTextContainer);

      id = R.id.guideline_ch0;
      Guideline guidelineCh0 = (Guideline) rootView.findViewById(id);
      if (guidelineCh0 == null) {
        break missingId;
      }

      id = R.id.guideline_ch00;
      Guideline guidelineCh00 = (Guideline) rootView.findViewById(id);
      if (guidelineCh00 == null) {
        break missingId;
      }

      id = R.id.guideline_ch01;
      Guideline guidelineCh01 = (Guideline) rootView.findViewById(id);
      if (guidelineCh01 == null) {
        break missingId;
      }

      id = R.id.guideline_ch1;
      Guideline guidelineCh1 = (Guideline) rootView.findViewById(id);
      if (guidelineCh1 == null) {
        break missingId;
      }

      id = R.id.guideline_ch10;
      Guideline guidelineCh10 = (Guideline) rootView.findViewById(id);
      if (guidelineCh10 == null) {
        break missingId;
      }

      // The id has an underscore before the trailing digit, guideline_ch10_1, while the local and
      // field name is guidelineCh101. guideline_ch11_1 and guideline_ch12_1 follow the same
      // mapping below.
      id = R.id.guideline_ch10_1;
      Guideline guidelineCh101 = (Guideline) rootView.findViewById(id);
      if (guidelineCh101 == null) {
        break missingId;
      }

      id = R.id.guideline_ch10_2;
      Guideline guidelineCh102 = (Guideline) rootView.findViewById(id);
      if (guidelineCh102 == null) {
        break missingId;
      }

      id = R.id.guideline_ch11;
      Guideline guidelineCh11 = (Guideline) rootView.findViewById(id);
      if (guidelineCh11 == null) {
        break missingId;
      }

      id = R.id.guideline_ch11_1;
      Guideline guidelineCh111 = (Guideline) rootView.findViewById(id);
      if (guidelineCh111 == null) {
        break missingId;
      }

      id = R.id.guideline_ch12;
      Guideline guidelineCh12 = (Guideline) rootView.findViewById(id);
      if (guidelineCh12 == null) {
        break missingId;
      }

      id = R.id.guideline_ch12_1;
      Guideline guidelineCh121 = (Guideline) rootView.findViewById(id);
      if (guidelineCh121 == null) {
        break missingId;
      }

      id = R.id.guideline_ch13;
      Guideline guidelineCh13 = (Guideline) rootView.findViewById(id);
      if (guidelineCh13 == null) {
        break missingId;
      }

      id = R.id.guideline_ch2;
      Guideline guidelineCh2 = (Guideline) rootView.findViewById(id);
      if (guidelineCh2 == null) {
        break missingId;
      }

      id = R.id.guideline_ch3;
      Guideline guidelineCh3 = (Guideline) rootView.findViewById(id);
      if (guidelineCh3 == null) {
        break missingId;
      }

      id = R.id.guideline_ch4;
      Guideline guidelineCh4 = (Guideline) rootView.findViewById(id);
      if (guidelineCh4 == null) {
        break missingId;
      }

      id = R.id.guideline_ch6;
      Guideline guidelineCh6 = (Guideline) rootView.findViewById(id);
      if (guidelineCh6 == null) {
        break missingId;
      }

      id = R.id.guideline_ch7;
      Guideline guidelineCh7 = (Guideline) rootView.findViewById(id);
      if (guidelineCh7 == null) {
        break missingId;
      }

      id = R.id.guideline_ch8;
      Guideline guidelineCh8 = (Guideline) rootView.findViewById(id);
      if (guidelineCh8 == null) {
        break missingId;
      }

      id = R.id.guideline_ch9;
      Guideline guidelineCh9 = (Guideline) rootView.findViewById(id);
      if (guidelineCh9 == null) {
        break missingId;
      }

      id = R.id.header;
      CustomAppCompatTextView header = (CustomAppCompatTextView) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = (ImageView) rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.image_progress_done1;
      ImageView imageProgressDone1 = (ImageView) rootView.findViewById(id);
      if (imageProgressDone1 == null) {
        break missingId;
      }

      id = R.id.image_progress_done2;
      ImageView imageProgressDone2 = (ImageView) rootView.findViewById(id);
      if (imageProgressDone2 == null) {
        break missingId;
      }

      id = R.id.image_progress_done3;
      ImageView imageProgressDone3 = (ImageView) rootView.findViewById(id);
      if (imageProgressDone3 == null) {
        break missingId;
      }

      id = R.id.image_progress_done4;
      ImageView imageProgressDone4 = (ImageView) rootView.findViewById(id);
      if (imageProgressDone4 == null) {
        break missingId;
      }

      id = R.id.image_progress_done5;
      ImageView imageProgressDone5 = (ImageView) rootView.findViewById(id);
      if (imageProgressDone5 == null) {
        break missingId;
      }

      // The id constant is R.id.llMilestones, in camelCase unlike its neighbours, so renaming it
      // in the layout changes this constant name directly.
      id = R.id.llMilestones;
      LinearLayout llMilestones = (LinearLayout) rootView.findViewById(id);
      if (llMilestones == null) {
        break missingId;
      }

      id = R.id.milestone_text1;
      CustomAppCompatTextView milestoneText1 = (CustomAppCompatTextView) rootView.findViewById(id);
      if (milestoneText1 == null) {
        break missingId;
      }

      id = R.id.milestone_text2;
      CustomAppCompatTextView milestoneText2 = (CustomAppCompatTextView) rootView.findViewById(id);
      if (milestoneText2 == null) {
        break missingId;
      }

      id = R.id.milestone_text3;
      CustomAppCompatTextView milestoneText3 = (CustomAppCompatTextView) rootView.findViewById(id);
      if (milestoneText3 == null) {
        break missingId;
      }

      id = R.id.milestone_text4;
      CustomAppCompatTextView milestoneText4 = (CustomAppCompatTextView) rootView.findViewById(id);
      if (milestoneText4 == null) {
        break missingId;
      }

      id = R.id.milestone_text5;
      CustomAppCompatTextView milestoneText5 = (CustomAppCompatTextView) rootView.findViewById(id);
      if (milestoneText5 == null) {
        break missingId;
      }

      // Cast to ProgressBar, so the view with id progress must be a ProgressBar or a subclass of
      // it.
      id = R.id.progress;
      ProgressBar progress = (ProgressBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_text1;
      CustomAppCompatTextView progressText1 = (CustomAppCompatTextView) rootView.findViewById(id);
      if (progressText1 == null) {
        break missingId;
      }

      id = R.id.progress_text2;
      CustomAppCompatTextView progressText2 = (CustomAppCompatTextView) rootView.findViewById(id);
      if (progressText2 == null) {
        break missingId;
      }

      id = R.id.progress_text3;
      CustomAppCompatTextView progressText3 = (CustomAppCompatTextView) rootView.findViewById(id);
      if (progressText3 == null) {
        break missingId;
      }

      id = R.id.progress_text4;
      CustomAppCompatTextView progressText4 = (CustomAppCompatTextView) rootView.findViewById(id);
      if (progressText4 == null) {
        break missingId;
      }

      id = R.id.progress_text5;
      CustomAppCompatTextView progressText5 = (CustomAppCompatTextView) rootView.findViewById(id);
      if (progressText5 == null) {
        break missingId;
      }

      id = R.id.progress_text_days;
      CustomAppCompatTextView progressTextDays = (CustomAppCompatTextView) rootView.findViewById(id);
      if (progressTextDays == null) {
        break missingId;
      }

      id = R.id.reward_container_left;
      ConstraintLayout rewardContainerLeft = (ConstraintLayout) rootView.findViewById(id);
      if (rewardContainerLeft == null) {
        break missingId;
      }

      id = R.id.reward_container_right;
      ConstraintLayout rewardContainerRight = (ConstraintLayout) rootView.findViewById(id);
      if (rewardContainerRight == null) {
        break missingId;
      }

      id = R.id.streak_progress_text_left;
      CustomAppCompatTextView streakProgressTextLeft = (CustomAppCompatTextView) rootView.findViewById(id);
      if (streakProgressTextLeft == null) {
        break missingId;
      }

      id = R.id.streak_progress_text_right;
      CustomAppCompatTextView streakProgressTextRight = (CustomAppCompatTextView) rootView.findViewById(id);
      if (streakProgressTextRight == null) {
        break missingId;
      }

      // The last lookup. If svMilestones is present, every check has passed and control falls
      // through to the constructor call below.
      id = R.id.svMilestones;
      ScrollView svMilestones = (ScrollView) rootView.findViewById(id);
      if (svMilestones == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all children are found. The three
      // nested bindings are passed in place of their raw views. The argument order must match the
      // constructor's parameter order exactly, because many adjacent parameters share a type;
      // swapping two of them would compile and silently mix up fields.
      return new ItemChallengesProgressBinding((ConstraintLayout) rootView, actionTextLeft,
          actionTextRight, awardIconLeft, awardIconRight, awardValueLeft, awardValueRight,
          bodyContainer, binding_btnMoreContainer, checkPoint, collectContainerLeft,
          collectContainerRight, binding_detailsContainer, binding_fromToTextContainer,
          guidelineCh0, guidelineCh00, guidelineCh01, guidelineCh1, guidelineCh10, guidelineCh101,
          guidelineCh102, guidelineCh11, guidelineCh111, guidelineCh12, guidelineCh121,
          guidelineCh13, guidelineCh2, guidelineCh3, guidelineCh4, guidelineCh6, guidelineCh7,
          guidelineCh8, guidelineCh9, header, headerImage, imageProgressDone1, imageProgressDone2,
          imageProgressDone3, imageProgressDone4, imageProgressDone5, llMilestones, milestoneText1,
          milestoneText2, milestoneText3, milestoneText4, milestoneText5, progress, progressText1,
          progressText2, progressText3, progressText4, progressText5, progressTextDays,
          rewardContainerLeft, rewardContainerRight, streakProgressTextLeft, streakProgressTextRight,
          svMilestones);
    }
    // Runs only after a break, with id holding the failed lookup. getResourceName turns the
    // integer into the full package:id/entry name; for example, a missing header gives a name
    // ending in id/header. The local variable shares its name with the label, which Java allows
    // because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    // Every instance therefore has all fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
