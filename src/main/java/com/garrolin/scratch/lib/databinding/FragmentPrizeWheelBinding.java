/*
 * Inflates or wraps the fragment_prize_wheel view tree and keeps final references to the root
 * RelativeLayout and twenty-five of its descendants, so callers use fields instead of repeated
 * lookups. Both inflate overloads end in bind. Bind looks up each view by id in a fixed order and
 * builds an instance only when every lookup succeeds; otherwise it throws a NullPointerException
 * naming the first id it could not find. The constructor is private and is called only from bind,
 * so every instance has all fields set. Because the fields are final, a binding stays tied to the
 * one view tree it was built from.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.prize_wheel.wheel.PrizeWheel;
import com.garrolin.scratch.lib.R;

/**
 * A view binding for the Prize Wheel Fragment.
 */
@SuppressWarnings("NullableProblems")
public final class FragmentPrizeWheelBinding implements ViewBinding {
    /**
     * Root of the bound tree. It is private and exposed only through getRoot, which narrows the
     * ViewBinding return type to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Each public field is assigned once from a bind lookup that was checked for null. Field
     * order, constructor parameter order and lookup order in bind all match, so a new view must be
     * added in all three places.
     */
    @NonNull
    public final LinearLayout centralContainer;
    @NonNull
    public final FrameLayout flFreeSpinAdAvBtn;
    @NonNull
    public final FrameLayout flFreeSpinAdUnBtn;
    @NonNull
    public final FrameLayout flFreeSpinBtn;
    @NonNull
    public final LinearLayout fragmentPrizeWheelContainer;
    @NonNull
    public final ProgressBar inLineLoader;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivBackBtn;
    @NonNull
    public final ImageView ivCenter;
    @NonNull
    public final ImageView ivRulesBtn;
    @NonNull
    public final LinearLayout sswTitleContainer;
    /**
     * In the layout, the views behind the CustomAppCompatTextView fields must be that class or a
     * subclass. findViewById's generic result is cast on assignment in bind, so a different view
     * type fails there with ClassCastException, not with the missing-view message.
     */
    @NonNull
    public final CustomAppCompatTextView sswTvBottom;
    @NonNull
    public final CustomAppCompatTextView sswTvTop1;
    @NonNull
    public final CustomAppCompatTextView sswTvTop2;
    /**
     * Declared as PrizeWheel, so the view with id sw_wheel must be a PrizeWheel or a subclass for
     * bind to assign it.
     */
    @NonNull
    public final PrizeWheel swWheel;
    @NonNull
    public final ConstraintLayout swWheelContainer;
    @NonNull
    public final CustomAppCompatTextView tvFreeSpinAdAvBtnText0;
    @NonNull
    public final CustomAppCompatTextView tvFreeSpinAdUnBtnText0;
    @NonNull
    public final CustomAppCompatTextView tvFreeSpinBtnText0;
    @NonNull
    public final CustomAppCompatTextView tvFreeSpinBtnText1;
    @NonNull
    public final CustomAppCompatTextView tvFreeSpinBtnText2;
    @NonNull
    public final CustomAppCompatTextView tvNextFreeSpin;
    @NonNull
    public final LinearLayout tvNextFreeSpinContainer;
    @NonNull
    public final CustomAppCompatTextView tvTime;
    @NonNull
    public final Guideline v1;

    /**
     * Stores references only and does no lookups or checks of its own. It relies on bind having
     * verified every argument first.
     */
    private FragmentPrizeWheelBinding(
            @NonNull RelativeLayout rootView,
            @NonNull LinearLayout centralContainer,
            @NonNull FrameLayout flFreeSpinAdAvBtn,
            @NonNull FrameLayout flFreeSpinAdUnBtn,
            @NonNull FrameLayout flFreeSpinBtn,
            @NonNull LinearLayout fragmentPrizeWheelContainer,
            @NonNull ProgressBar inLineLoader,
            @NonNull ImageView ivArrow,
            @NonNull ImageView ivBackBtn,
            @NonNull ImageView ivCenter,
            @NonNull ImageView ivRulesBtn,
            @NonNull LinearLayout sswTitleContainer,
            @NonNull CustomAppCompatTextView sswTvBottom,
            @NonNull CustomAppCompatTextView sswTvTop1,
            @NonNull CustomAppCompatTextView sswTvTop2,
            @NonNull PrizeWheel swWheel,
            @NonNull ConstraintLayout swWheelContainer,
            @NonNull CustomAppCompatTextView tvFreeSpinAdAvBtnText0,
            @NonNull CustomAppCompatTextView tvFreeSpinAdUnBtnText0,
            @NonNull CustomAppCompatTextView tvFreeSpinBtnText0,
            @NonNull CustomAppCompatTextView tvFreeSpinBtnText1,
            @NonNull CustomAppCompatTextView tvFreeSpinBtnText2,
            @NonNull CustomAppCompatTextView tvNextFreeSpin,
            @NonNull LinearLayout tvNextFreeSpinContainer,
            @NonNull CustomAppCompatTextView tvTime,
            @NonNull Guideline v1
    ) {
        // Each field holds the same object that is in the live hierarchy, not a copy, so changes
        // made through a field are changes to the displayed view.
        this.rootView = rootView;
        this.centralContainer = centralContainer;
        this.flFreeSpinAdAvBtn = flFreeSpinAdAvBtn;
        this.flFreeSpinAdUnBtn = flFreeSpinAdUnBtn;
        this.flFreeSpinBtn = flFreeSpinBtn;
        this.fragmentPrizeWheelContainer = fragmentPrizeWheelContainer;
        this.inLineLoader = inLineLoader;
        this.ivArrow = ivArrow;
        this.ivBackBtn = ivBackBtn;
        this.ivCenter = ivCenter;
        this.ivRulesBtn = ivRulesBtn;
        this.sswTitleContainer = sswTitleContainer;
        this.sswTvBottom = sswTvBottom;
        this.sswTvTop1 = sswTvTop1;
        this.sswTvTop2 = sswTvTop2;
        this.swWheel = swWheel;
        this.swWheelContainer = swWheelContainer;
        this.tvFreeSpinAdAvBtnText0 = tvFreeSpinAdAvBtnText0;
        this.tvFreeSpinAdUnBtnText0 = tvFreeSpinAdUnBtnText0;
        this.tvFreeSpinBtnText0 = tvFreeSpinBtnText0;
        this.tvFreeSpinBtnText1 = tvFreeSpinBtnText1;
        this.tvFreeSpinBtnText2 = tvFreeSpinBtnText2;
        this.tvNextFreeSpin = tvNextFreeSpin;
        this.tvNextFreeSpinContainer = tvNextFreeSpinContainer;
        this.tvTime = tvTime;
        this.v1 = v1;
    }

    /**
     * Returns exactly the view that bind received. When attachToParent is true, this is also the
     * view that inflate added to the parent.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes no parent. The root's own layout params from the XML are not applied, and the tree is
     * not attached anywhere; the caller must add getRoot() to a hierarchy.
     */
    @NonNull
    public static FragmentPrizeWheelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is non-null, its layout params shape the root even though attaching happens
     * later. If attachToParent is true, parent must be non-null because it is dereferenced
     * directly.
     */
    @NonNull
    public static FragmentPrizeWheelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false. With true, LayoutInflater would return the parent instead of the
        // inflated root, and bind needs the root itself to search from and to cast to
        // RelativeLayout.
        View root = inflater.inflate(R.layout.fragment_prize_wheel, parent, false);
        // Attaching after inflation ends in the same hierarchy as inflating with attach set to
        // true, while keeping a reference to the root. addView with no index appends the root as
        // parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }

        // Bind can still throw here if the layout lacks a required id. By then the root may
        // already be a child of parent.
        return bind(root);
    }

    /**
     * Accepts any already-inflated view whose tree holds all twenty-five required ids. rootView
     * itself must be a RelativeLayout, or the cast on the final return throws ClassCastException;
     * that cast runs only after every lookup has succeeded.
     */
    @NonNull
    public static FragmentPrizeWheelBinding bind(@NonNull View rootView) {
        // id always holds the resource id requested most recently. When a lookup fails, it
        // identifies exactly the view that came back null.
        int id;
        // The labeled block leaves normally in only one way, the return in the innermost branch.
        // Every failed null check falls out through the closing braces to the break and then to
        // the throw below.
        missingId:
        {
            // The lookup chain stops at the first null. For example, if both central_container and
            // tv_time are absent, only central_container is reported, and fixing it then reveals
            // the next missing id.
            id = R.id.central_container;
            // findViewById searches rootView and all its descendants, including rootView itself. A
            // nested layout is fine as long as each id resolves to a view of the declared type.
            LinearLayout centralContainer = rootView.findViewById(id);
            if (centralContainer != null) {
                id = R.id.fl_free_spin_ad_av_btn;
                FrameLayout flFreeSpinAdAvBtn = rootView.findViewById(id);
                if (flFreeSpinAdAvBtn != null) {
                    id = R.id.fl_free_spin_ad_un_btn;
                    FrameLayout flFreeSpinAdUnBtn = rootView.findViewById(id);
                    if (flFreeSpinAdUnBtn != null) {
                        id = R.id.fl_free_spin_btn;
                        FrameLayout flFreeSpinBtn = rootView.findViewById(id);
                        if (flFreeSpinBtn != null) {
                            id = R.id.fragment_prize_wheel_container;
                            LinearLayout fragmentPrizeWheelContainer = rootView.findViewById(id);
                            if (fragmentPrizeWheelContainer != null) {
                                id = R.id.in_line_loader;
                                ProgressBar inLineLoader = rootView.findViewById(id);
                                if (inLineLoader != null) {
                                    id = R.id.iv_arrow;
                                    ImageView ivArrow = rootView.findViewById(id);
                                    if (ivArrow != null) {
                                        id = R.id.iv_back_btn;
                                        ImageView ivBackBtn = rootView.findViewById(id);
                                        if (ivBackBtn != null) {
                                            id = R.id.iv_center;
                                            ImageView ivCenter = rootView.findViewById(id);
                                            if (ivCenter != null) {
                                                id = R.id.iv_rules_btn;
                                                ImageView ivRulesBtn = rootView.findViewById(id);
                                                if (ivRulesBtn != null) {
                                                    id = R.id.ssw_title_container;
                                                    LinearLayout sswTitleContainer = rootView.findViewById(id);
                                                    if (sswTitleContainer != null) {
                                                        id = R.id.ssw_tv_bottom;
                                                        CustomAppCompatTextView sswTvBottom = rootView.findViewById(id);
                                                        if (sswTvBottom != null) {
                                                            id = R.id.ssw_tv_top1;
                                                            CustomAppCompatTextView sswTvTop1 = rootView.findViewById(id);
                                                            if (sswTvTop1 != null) {
                                                                id = R.id.ssw_tv_top2;
                                                                CustomAppCompatTextView sswTvTop2 = rootView.findViewById(id);
                                                                if (sswTvTop2 != null) {
                                                                    id = R.id.sw_wheel;
                                                                    PrizeWheel swWheel = rootView.findViewById(id);
                                                                    if (swWheel != null) {
                                                                        id = R.id.sw_wheel_container;
                                                                        ConstraintLayout swWheelContainer = rootView.findViewById(id);
                                                                        if (swWheelContainer != null) {
                                                                            id = R.id.tv_free_spin_ad_av_btn_text0;
                                                                            CustomAppCompatTextView tvFreeSpinAdAvBtnText0 = rootView.findViewById(id);
                                                                            if (tvFreeSpinAdAvBtnText0 != null) {
                                                                                id = R.id.tv_free_spin_ad_un_btn_text0;
                                                                                CustomAppCompatTextView tvFreeSpinAdUnBtnText0 = rootView.findViewById(id);
                                                                                if (tvFreeSpinAdUnBtnText0 != null) {
                                                                                    id = R.id.tv_free_spin_btn_text0;
                                                                                    CustomAppCompatTextView tvFreeSpinBtnText0 = rootView.findViewById(id);
                                                                                    if (tvFreeSpinBtnText0 != null) {
                                                                                        id = R.id.tv_free_spin_btn_text1;
                                                                                        CustomAppCompatTextView tvFreeSpinBtnText1 = rootView.findViewById(id);
                                                                                        if (tvFreeSpinBtnText1 != null) {
                                                                                            id = R.id.tv_free_spin_btn_text2;
                                                                                            CustomAppCompatTextView tvFreeSpinBtnText2 = rootView.findViewById(id);
                                                                                            if (tvFreeSpinBtnText2 != null) {
                                                                                                id = R.id.tv_next_free_spin;
                                                                                                CustomAppCompatTextView tvNextFreeSpin = rootView.findViewById(id);
                                                                                                if (tvNextFreeSpin != null) {
                                                                                                    id = R.id.tv_next_free_spin_container;
                                                                                                    LinearLayout tvNextFreeSpinContainer = rootView.findViewById(id);
                                                                                                    if (tvNextFreeSpinContainer != null) {
                                                                                                        id = R.id.tv_time;
                                                                                                        CustomAppCompatTextView tvTime = rootView.findViewById(id);
                                                                                                        if (tvTime != null) {
                                                                                                            id = R.id.v_1;
                                                                                                            Guideline v1 = rootView.findViewById(id);
                                                                                                            if (v1 != null) {
                                                                                                                // Reached only when all twenty-five lookups are
                                                                                                                // non-null. This is the only return in bind, and it
                                                                                                                // is where rootView is cast and the instance is
                                                                                                                // created.
                                                                                                                return new FragmentPrizeWheelBinding((RelativeLayout) rootView, centralContainer, flFreeSpinAdAvBtn, flFreeSpinAdUnBtn, flFreeSpinBtn, fragmentPrizeWheelContainer, inLineLoader, ivArrow, ivBackBtn, ivCenter, ivRulesBtn, sswTitleContainer, sswTvBottom, sswTvTop1, sswTvTop2, swWheel, swWheelContainer, tvFreeSpinAdAvBtnText0, tvFreeSpinAdUnBtnText0, tvFreeSpinBtnText0, tvFreeSpinBtnText1, tvFreeSpinBtnText2, tvNextFreeSpin, tvNextFreeSpinContainer, tvTime, v1);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only after some lookup returned null. It leaves the block with id still set
            // to that lookup's resource id.
            break missingId;
        }
        // getResourceName turns the numeric id into its package:type/entry name; a missing
        // iv_arrow, for example, gives a name ending in id/iv_arrow. If the id is unknown to
        // rootView's resources, it throws Resources.NotFoundException instead.
        String missingId1 = rootView.getResources().getResourceName(id);
        // A layout that does not match this binding is reported as a NullPointerException, with
        // the resource name appended after the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
