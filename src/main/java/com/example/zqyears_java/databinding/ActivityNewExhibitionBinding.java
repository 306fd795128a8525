/*
 * Holds typed references to the views of the activity_new_exhibition layout, so callers can reach
 * them without doing their own lookups. Both inflate overloads inflate that layout and pass its
 * root to bind. Bind finds each required view by ID under that root in a fixed sequence, and the
 * first lookup that returns null makes it throw a NullPointerException naming that resource. Only
 * when every lookup succeeds does bind call the private constructor, which stores the views in
 * final fields. A caller therefore gets an instance only through inflate or bind, then reads the
 * fields or getRoot; the binding keeps no other state.
 */
package com.example.zqyears_java.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.zqyears_java.R;

/**
 * Every public field is final and set once. Bind rejects any null lookup before construction, so
 * each field refers to a real view for the instance's whole life. The fields are the live views
 * returned by findViewById, so changes made through them act on the displayed tree.
 */
public final class ActivityNewExhibitionBinding implements ViewBinding {
    /**
     * The outermost view of the layout. It is private and read through getRoot, and typed
     * LinearLayout because bind casts the root it is given to that class.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as plain View, so bind accepts any view class under this ID, and callers can use
     * only View methods on it without a cast.
     */
    @NonNull
    public final View blackLockBg;

    @NonNull
    public final View blackVideoLockBg;

    /**
     * A container whose image and text children are held in the two fields that follow; bottomBtn3
     * to bottomBtn6 repeat this trio of container, image and text.
     */
    @NonNull
    public final LinearLayout bottomBtn1;

    @NonNull
    public final ImageView bottomBtn1Img;

    @NonNull
    public final TextView bottomBtn1Text;

    /**
     * Held only as its LinearLayout; the binding exposes no image or text child for it, so any
     * children it has must be found through bottomBtn2 itself.
     */
    @NonNull
    public final LinearLayout bottomBtn2;

    @NonNull
    public final LinearLayout bottomBtn3;

    @NonNull
    public final ImageView bottomBtn3Img;

    @NonNull
    public final TextView bottomBtn3Text;

    @NonNull
    public final LinearLayout bottomBtn4;

    @NonNull
    public final ImageView bottomBtn4Img;

    @NonNull
    public final TextView bottomBtn4Text;

    @NonNull
    public final LinearLayout bottomBtn5;

    @NonNull
    public final ImageView bottomBtn5Img;

    @NonNull
    public final TextView bottomBtn5Text;

    @NonNull
    public final LinearLayout bottomBtn6;

    @NonNull
    public final ImageView bottomBtn6Img;

    @NonNull
    public final TextView bottomBtn6Text;

    @NonNull
    public final ImageView contrastBottomDrag;

    @NonNull
    public final ImageView contrastGaussianBlur;

    @NonNull
    public final RelativeLayout contrastMaxLayout;

    @NonNull
    public final ImageView contrastPath;

    @NonNull
    public final LinearLayout contrastPathLayout;

    @NonNull
    public final TextView contrastPathText;

    @NonNull
    public final ImageView contrastResultPath;

    @NonNull
    public final RelativeLayout contrastResultPathLayout;

    @NonNull
    public final VideoView contrastVideoView;

    /**
     * Plain View like blackLockBg, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View contrastView;

    @NonNull
    public final RelativeLayout contrastVisibilityLayout;

    @NonNull
    public final LinearLayout editBottomLayout;

    @NonNull
    public final TextView editBottomTitle;

    @NonNull
    public final ImageView editCancel;

    @NonNull
    public final ImageView editConfirm;

    @NonNull
    public final LinearLayout editFunctionLayout;

    /**
     * editOlderYounger0 to editOlderYounger3 are four separate fields numbered from zero, not an
     * array, so code that treats them as a group has to name all four.
     */
    @NonNull
    public final LinearLayout editOlderYounger0;

    @NonNull
    public final LinearLayout editOlderYounger1;

    @NonNull
    public final LinearLayout editOlderYounger2;

    @NonNull
    public final LinearLayout editOlderYounger3;

    @NonNull
    public final LinearLayout editOlderYoungerLayout;

    @NonNull
    public final LinearLayout editPictureEffectsLayout;

    /**
     * Each portrait entry and its enclosing layouts are individual fields. Adding another view
     * means adding a field, a constructor parameter and its assignment, a lookup in bind, and an
     * argument in bind's constructor call, all kept in matching order.
     */
    @NonNull
    public final LinearLayout editPortrait3D;

    @NonNull
    public final LinearLayout editPortraitAngel;

    @NonNull
    public final LinearLayout editPortraitCartoon;

    @NonNull
    public final LinearLayout editPortraitDemon;

    @NonNull
    public final LinearLayout editPortraitEffectsLayout;

    @NonNull
    public final LinearLayout editPortraitFlow;

    @NonNull
    public final LinearLayout editPortraitHitchcock;

    @NonNull
    public final LinearLayout editPortraitMove;

    @NonNull
    public final LinearLayout editPortraitPixar;

    @NonNull
    public final LinearLayout editTopLayout;

    @NonNull
    public final ImageView newLock;

    @NonNull
    public final TextView newSave;

    @NonNull
    public final ImageView newVideoLock;

    @NonNull
    public final ImageView returnImg;

    @NonNull
    public final ImageView returnLeft;

    @NonNull
    public final ImageView returnRight;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final RelativeLayout videoVisibilityLayout;

    /**
     * Private, so bind is the only way to build an instance. Parameters are positional and many
     * share a type, 26 of them LinearLayout counting rootView. Swapping two same-typed arguments
     * in bind's call still compiles and silently binds the wrong views to those fields.
     */
    private ActivityNewExhibitionBinding(@NonNull LinearLayout rootView, @NonNull View blackLockBg,
                                         @NonNull View blackVideoLockBg, @NonNull LinearLayout bottomBtn1,
                                         @NonNull ImageView bottomBtn1Img, @NonNull TextView bottomBtn1Text,
                                         @NonNull LinearLayout bottomBtn2, @NonNull LinearLayout bottomBtn3,
                                         @NonNull ImageView bottomBtn3Img, @NonNull TextView bottomBtn3Text,
                                         @NonNull LinearLayout bottomBtn4, @NonNull ImageView bottomBtn4Img,
                                         @NonNull TextView bottomBtn4Text, @NonNull LinearLayout bottomBtn5,
                                         @NonNull ImageView bottomBtn5Img, @NonNull TextView bottomBtn5Text,
                                         @NonNull LinearLayout bottomBtn6, @NonNull ImageView bottomBtn6Img,
                                         @NonNull TextView bottomBtn6Text, @NonNull ImageView contrastBottomDrag,
                                         @NonNull ImageView contrastGaussianBlur, @NonNull RelativeLayout contrastMaxLayout,
                                         @NonNull ImageView contrastPath, @NonNull LinearLayout contrastPathLayout,
                                         @NonNull TextView contrastPathText, @NonNull ImageView contrastResultPath,
                                         @NonNull RelativeLayout contrastResultPathLayout,
                                         @NonNull VideoView contrastVideoView, @NonNull View contrastView,
                                         @NonNull RelativeLayout contrastVisibilityLayout,
                                         @NonNull LinearLayout editBottomLayout, @NonNull TextView editBottomTitle,
                                         @NonNull ImageView editCancel, @NonNull ImageView editConfirm,
                                         @NonNull LinearLayout editFunctionLayout,
                                         @NonNull LinearLayout editOlderYounger0,
                                         @NonNull LinearLayout editOlderYounger1,
                                         @NonNull LinearLayout editOlderYounger2,
                                         @NonNull LinearLayout editOlderYounger3,
                                         @NonNull LinearLayout editOlderYoungerLayout,
                                         @NonNull LinearLayout editPictureEffectsLayout,
                                         @NonNull LinearLayout editPortrait3D,
                                         @NonNull LinearLayout editPortraitAngel,
                                         @NonNull LinearLayout editPortraitCartoon,
                                         @NonNull LinearLayout editPortraitDemon,
                                         @NonNull LinearLayout editPortraitEffectsLayout,
                                         @NonNull LinearLayout editPortraitFlow,
                                         @NonNull LinearLayout editPortraitHitchcock,
                                         @NonNull LinearLayout editPortraitMove,
                                         @NonNull LinearLayout editPortraitPixar,
                                         @NonNull LinearLayout editTopLayout, @NonNull ImageView newLock,
                                         @NonNull TextView newSave, @NonNull ImageView newVideoLock,
                                         @NonNull ImageView returnImg, @NonNull ImageView returnLeft,
                                         @NonNull ImageView returnRight, @NonNull RelativeLayout titleLayout,
                                         @NonNull TextView titleTv,
                                         @NonNull RelativeLayout videoVisibilityLayout) {
        // No null checks here; the non-null guarantee comes from bind, which has tested every view
        // before this runs.
        this.rootView = rootView;
        this.blackLockBg = blackLockBg;
        this.blackVideoLockBg = blackVideoLockBg;
        this.bottomBtn1 = bottomBtn1;
        this.bottomBtn1Img = bottomBtn1Img;
        this.bottomBtn1Text = bottomBtn1Text;
        this.bottomBtn2 = bottomBtn2;
        this.bottomBtn3 = bottomBtn3;
        this.bottomBtn3Img = bottomBtn3Img;
        this.bottomBtn3Text = bottomBtn3Text;
        this.bottomBtn4 = bottomBtn4;
        this.bottomBtn4Img = bottomBtn4Img;
        this.bottomBtn4Text = bottomBtn4Text;
        this.bottomBtn5 = bottomBtn5;
        this.bottomBtn5Img = bottomBtn5Img;
        this.bottomBtn5Text = bottomBtn5Text;
        this.bottomBtn6 = bottomBtn6;
        this.bottomBtn6Img = bottomBtn6Img;
        this.bottomBtn6Text = bottomBtn6Text;
        this.contrastBottomDrag = contrastBottomDrag;
        this.contrastGaussianBlur = contrastGaussianBlur;
        this.contrastMaxLayout = contrastMaxLayout;
        this.contrastPath = contrastPath;
        this.contrastPathLayout = contrastPathLayout;
        this.contrastPathText = contrastPathText;
        this.contrastResultPath = contrastResultPath;
        this.contrastResultPathLayout = contrastResultPathLayout;
        this.contrastVideoView = contrastVideoView;
        this.contrastView = contrastView;
        this.contrastVisibilityLayout = contrastVisibilityLayout;
        this.editBottomLayout = editBottomLayout;
        this.editBottomTitle = editBottomTitle;
        this.editCancel = editCancel;
        this.editConfirm = editConfirm;
        this.editFunctionLayout = editFunctionLayout;
        this.editOlderYounger0 = editOlderYounger0;
        this.editOlderYounger1 = editOlderYounger1;
        this.editOlderYounger2 = editOlderYounger2;
        this.editOlderYounger3 = editOlderYounger3;
        this.editOlderYoungerLayout = editOlderYoungerLayout;
        this.editPictureEffectsLayout = editPictureEffectsLayout;
        this.editPortrait3D = editPortrait3D;
        this.editPortraitAngel = editPortraitAngel;
        this.editPortraitCartoon = editPortraitCartoon;
        this.editPortraitDemon = editPortraitDemon;
        this.editPortraitEffectsLayout = editPortraitEffectsLayout;
        this.editPortraitFlow = editPortraitFlow;
        this.editPortraitHitchcock = editPortraitHitchcock;
        this.editPortraitMove = editPortraitMove;
        this.editPortraitPixar = editPortraitPixar;
        this.editTopLayout = editTopLayout;
        this.newLock = newLock;
        this.newSave = newSave;
        this.newVideoLock = newVideoLock;
        this.returnImg = returnImg;
        this.returnLeft = returnLeft;
        this.returnRight = returnRight;
        this.titleLayout = titleLayout;
        this.titleTv = titleTv;
        this.videoVisibilityLayout = videoVisibilityLayout;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, which Java allows
     * as a covariant return, so callers get LinearLayout methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same object that was passed to bind, with no further lookup.
        return rootView;
    }

    /**
     * Shorthand for the three-argument form with no parent and no attaching. With a null parent,
     * LayoutInflater builds no layout params for the root, so layout_ attributes on the layout's
     * root element are not applied at this point.
     */
    @NonNull
    public static ActivityNewExhibitionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must not be null, because the attach step
     * calls parent.addView. When it is false, parent may be null; if given, it only serves to
     * produce layout params for the inflated root.
     */
    @NonNull
    public static ActivityNewExhibitionBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed because with true, LayoutInflater.inflate returns the parent
        // instead of the inflated root. Bind would then search from the parent and cast it to
        // LinearLayout. Attaching is done by hand below, so root stays the inflated view.
        View root = inflater.inflate(R.layout.activity_new_exhibition, parent, false);
        if (attachToParent) {
            // addView appends the root as the last child of parent, keeping the layout params that
            // were built from parent during inflation.
            parent.addView(root);
        }
        // The freshly inflated tree goes through the same checks as one bound directly, so a
        // layout lacking an expected ID fails here rather than later.
        return bind(root);
    }

    /**
     * Works on any view tree inflated elsewhere, as long as it has these IDs and a LinearLayout
     * root. Lookups run in a set sequence and the first absent ID ends the search. For a tree
     * lacking both blackLockBg and newSave, the error names only blackLockBg.
     */
    @NonNull
    public static ActivityNewExhibitionBinding bind(@NonNull View rootView) {
        // Declared before the labeled block so that after a break it still holds the ID whose
        // lookup failed, which the code after the block turns into a name.
        int id;
        // Labeled block: each break missingId skips the remaining lookups and the return, landing
        // on the error path after the block. The label shares its name with the String declared
        // after it, which Java allows because labels and variables live in separate namespaces.
        missingId: {
            // findViewById checks rootView itself and then its descendants, returning the first
            // match. If an ID appears twice in the tree, whichever view the traversal reaches
            // first is the one bound.
            id = R.id.blackLockBg;
            View blackLockBg = rootView.findViewById(id);
            if (blackLockBg == null) {
                break missingId;
            }

            id = R.id.blackVideoLockBg;
            View blackVideoLockBg = rootView.findViewById(id);
            if (blackVideoLockBg == null) {
                break missingId;
            }

            id = R.id.bottomBtn1;
            // The generic findViewById hands back the declared variable type without checking. A
            // view of another class under this ID throws ClassCastException at this assignment,
            // before the null check can run.
            LinearLayout bottomBtn1 = rootView.findViewById(id);
            if (bottomBtn1 == null) {
                break missingId;
            }

            id = R.id.bottomBtn1Img;
            ImageView bottomBtn1Img = rootView.findViewById(id);
            if (bottomBtn1Img == null) {
                break missingId;
            }

            id = R.id.bottomBtn1Text;
            TextView bottomBtn1Text = rootView.findViewById(id);
            if (bottomBtn1Text == null) {
                break missingId;
            }

            id = R.id.bottomBtn2;
            LinearLayout bottomBtn2 = rootView.findViewById(id);
            if (bottomBtn2 == null) {
                break missingId;
            }

            id = R.id.bottomBtn3;
            LinearLayout bottomBtn3 = rootView.findViewById(id);
            if (bottomBtn3 == null) {
                break missingId;
            }

            id = R.id.bottomBtn3Img;
            ImageView bottomBtn3Img = rootView.findViewById(id);
            if (bottomBtn3Img == null) {
                break missingId;
            }

            id = R.id.bottomBtn3Text;
            TextView bottomBtn3Text = rootView.findViewById(id);
            if (bottomBtn3Text == null) {
                break missingId;
            }

            id = R.id.bottomBtn4;
            LinearLayout bottomBtn4 = rootView.findViewById(id);
            if (bottomBtn4 == null) {
                break missingId;
            }

            id = R.id.bottomBtn4Img;
            ImageView bottomBtn4Img = rootView.findViewById(id);
            if (bottomBtn4Img == null) {
                break missingId;
            }

            id = R.id.bottomBtn4Text;
            TextView bottomBtn4Text = rootView.findViewById(id);
            if (bottomBtn4Text == null) {
                break missingId;
            }

            id = R.id.bottomBtn5;
            LinearLayout bottomBtn5 = rootView.findViewById(id);
            if (bottomBtn5 == null) {
                break missingId;
            }

            id = R.id.bottomBtn5Img;
            ImageView bottomBtn5Img = rootView.findViewById(id);
            if (bottomBtn5Img == null) {
                break missingId;
            }

            id = R.id.bottomBtn5Text;
            TextView bottomBtn5Text = rootView.findViewById(id);
            if (bottomBtn5Text == null) {
                break missingId;
            }

            id = R.id.bottomBtn6;
            LinearLayout bottomBtn6 = rootView.findViewById(id);
            if (bottomBtn6 == null) {
                break missingId;
            }

            id = R.id.bottomBtn6Img;
            ImageView bottomBtn6Img = rootView.findViewById(id);
            if (bottomBtn6Img == null) {
                break missingId;
            }

            id = R.id.bottomBtn6Text;
            TextView bottomBtn6Text = rootView.findViewById(id);
            if (bottomBtn6Text == null) {
                break missingId;
            }

            // Field names are the camelCase form of resource names, so R.id.contrast_bottomDrag is
            // stored as contrastBottomDrag. Search by the resource name, not the field name, when
            // tracing a view back to its layout.
            id = R.id.contrast_bottomDrag;
            ImageView contrastBottomDrag = rootView.findViewById(id);
            if (contrastBottomDrag == null) {
                break missingId;
            }

            id = R.id.contrast_gaussian_blur;
            ImageView contrastGaussianBlur = rootView.findViewById(id);
            if (contrastGaussianBlur == null) {
                break missingId;
            }

            id = R.id.contrast_max_layout;
            RelativeLayout contrastMaxLayout = rootView.findViewById(id);
            if (contrastMaxLayout == null) {
                break missingId;
            }

            id = R.id.contrast_path;
            ImageView contrastPath = rootView.findViewById(id);
            if (contrastPath == null) {
                break missingId;
            }

            id = R.id.contrast_pathLayout;
            LinearLayout contrastPathLayout = rootView.findViewById(id);
            if (contrastPathLayout == null) {
                break missingId;
            }

            id = R.id.contrast_path_text;
            TextView contrastPathText = rootView.findViewById(id);
            if (contrastPathText == null) {
                break missingId;
            }

            id = R.id.contrast_resultPath;
            ImageView contrastResultPath = rootView.findViewById(id);
            if (contrastResultPath == null) {
                break missingId;
            }

            id = R.id.contrast_resultPathLayout;
            RelativeLayout contrastResultPathLayout = rootView.findViewById(id);
            if (contrastResultPathLayout == null) {
                break missingId;
            }

            // As with every typed lookup, a view here that is not a VideoView fails with
            // ClassCastException, not with the missing-ID message.
            id = R.id.contrast_video_view;
            VideoView contrastVideoView = rootView.findViewById(id);
            if (contrastVideoView == null) {
                break missingId;
            }

            // Looked up as plain View, so any class under contrast_view passes; only its absence
            // fails the bind.
            id = R.id.contrast_view;
            View contrastView = rootView.findViewById(id);
            if (contrastView == null) {
                break missingId;
            }

            id = R.id.contrast_visibility_layout;
            RelativeLayout contrastVisibilityLayout = rootView.findViewById(id);
            if (contrastVisibilityLayout == null) {
                break missingId;
            }

            id = R.id.editBottomLayout;
            LinearLayout editBottomLayout = rootView.findViewById(id);
            if (editBottomLayout == null) {
                break missingId;
            }

            id = R.id.editBottomTitle;
            TextView editBottomTitle = rootView.findViewById(id);
            if (editBottomTitle == null) {
                break missingId;
            }

            id = R.id.editCancel;
            ImageView editCancel = rootView.findViewById(id);
            if (editCancel == null) {
                break missingId;
            }

            id = R.id.editConfirm;
            ImageView editConfirm = rootView.findViewById(id);
            if (editConfirm == null) {
                break missingId;
            }

            id = R.id.editFunctionLayout;
            LinearLayout editFunctionLayout = rootView.findViewById(id);
            if (editFunctionLayout == null) {
                break missingId;
            }

            // The four editOlderYounger lookups run in index order from 0 to 3 and all are
            // required; if several are absent, the lowest-numbered one is the one reported.
            id = R.id.editOlderYounger0;
            LinearLayout editOlderYounger0 = rootView.findViewById(id);
            if (editOlderYounger0 == null) {
                break missingId;
            }

            id = R.id.editOlderYounger1;
            LinearLayout editOlderYounger1 = rootView.findViewById(id);
            if (editOlderYounger1 == null) {
                break missingId;
            }

            id = R.id.editOlderYounger2;
            LinearLayout editOlderYounger2 = rootView.findViewById(id);
            if (editOlderYounger2 == null) {
                break missingId;
            }

            id = R.id.editOlderYounger3;
            LinearLayout editOlderYounger3 = rootView.findViewById(id);
            if (editOlderYounger3 == null) {
                break missingId;
            }

            id = R.id.editOlderYoungerLayout;
            LinearLayout editOlderYoungerLayout = rootView.findViewById(id);
            if (editOlderYoungerLayout == null) {
                break missingId;
            }

            id = R.id.editPictureEffectsLayout;
            LinearLayout editPictureEffectsLayout = rootView.findViewById(id);
            if (editPictureEffectsLayout == null) {
                break missingId;
            }

            id = R.id.editPortrait3D;
            LinearLayout editPortrait3D = rootView.findViewById(id);
            if (editPortrait3D == null) {
                break missingId;
            }

            id = R.id.editPortraitAngel;
            LinearLayout editPortraitAngel = rootView.findViewById(id);
            if (editPortraitAngel == null) {
                break missingId;
            }

            id = R.id.editPortraitCartoon;
            LinearLayout editPortraitCartoon = rootView.findViewById(id);
            if (editPortraitCartoon == null) {
                break missingId;
            }

            id = R.id.editPortraitDemon;
            LinearLayout editPortraitDemon = rootView.findViewById(id);
            if (editPortraitDemon == null) {
                break missingId;
            }

            id = R.id.editPortraitEffectsLayout;
            LinearLayout editPortraitEffectsLayout = rootView.findViewById(id);
            if (editPortraitEffectsLayout == null) {
                break missingId;
            }

            id = R.id.editPortraitFlow;
            LinearLayout editPortraitFlow = rootView.findViewById(id);
            if (editPortraitFlow == null) {
                break missingId;
            }

            id = R.id.editPortraitHitchcock;
            LinearLayout editPortraitHitchcock = rootView.findViewById(id);
            if (editPortraitHitchcock == null) {
                break missingId;
            }

            id = R.id.editPortraitMove;
            LinearLayout editPortraitMove = rootView.findViewById(id);
            if (editPortraitMove == null) {
                break missingId;
            }

            id = R.id.editPortraitPixar;
            LinearLayout editPortraitPixar = rootView.findViewById(id);
            if (editPortraitPixar == null) {
                break missingId;
            }

            id = R.id.editTopLayout;
            LinearLayout editTopLayout = rootView.findViewById(id);
            if (editTopLayout == null) {
                break missingId;
            }

            id = R.id.newLock;
            ImageView newLock = rootView.findViewById(id);
            if (newLock == null) {
                break missingId;
            }

            id = R.id.newSave;
            TextView newSave = rootView.findViewById(id);
            if (newSave == null) {
                break missingId;
            }

            id = R.id.newVideoLock;
            ImageView newVideoLock = rootView.findViewById(id);
            if (newVideoLock == null) {
                break missingId;
            }

            // return_img maps to returnImg, while the next two IDs, returnLeft and returnRight,
            // are already camelCase, so both naming styles appear among the IDs.
            id = R.id.return_img;
            ImageView returnImg = rootView.findViewById(id);
            if (returnImg == null) {
                break missingId;
            }

            id = R.id.returnLeft;
            ImageView returnLeft = rootView.findViewById(id);
            if (returnLeft == null) {
                break missingId;
            }

            id = R.id.returnRight;
            ImageView returnRight = rootView.findViewById(id);
            if (returnRight == null) {
                break missingId;
            }

            id = R.id.title_layout;
            RelativeLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            // Last lookup before the return. A lookup added after the return statement would never
            // run, so new required views belong inside the block ahead of it.
            id = R.id.video_visibility_layout;
            RelativeLayout videoVisibilityLayout = rootView.findViewById(id);
            if (videoVisibilityLayout == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all lookups succeed. A tree with a
            // different root class passes every ID check and then throws ClassCastException. The
            // arguments must stay in the constructor's exact parameter order.
            return new ActivityNewExhibitionBinding((LinearLayout) rootView, blackLockBg,
                    blackVideoLockBg, bottomBtn1, bottomBtn1Img, bottomBtn1Text, bottomBtn2,
                    bottomBtn3, bottomBtn3Img, bottomBtn3Text, bottomBtn4, bottomBtn4Img,
                    bottomBtn4Text, bottomBtn5, bottomBtn5Img, bottomBtn5Text, bottomBtn6,
                    bottomBtn6Img, bottomBtn6Text, contrastBottomDrag, contrastGaussianBlur,
                    contrastMaxLayout, contrastPath, contrastPathLayout, contrastPathText,
                    contrastResultPath, contrastResultPathLayout, contrastVideoView, contrastView,
                    contrastVisibilityLayout, editBottomLayout, editBottomTitle, editCancel,
                    editConfirm, editFunctionLayout, editOlderYounger0, editOlderYounger1,
                    editOlderYounger2, editOlderYounger3, editOlderYoungerLayout,
                    editPictureEffectsLayout, editPortrait3D, editPortraitAngel, editPortraitCartoon,
                    editPortraitDemon, editPortraitEffectsLayout, editPortraitFlow,
                    editPortraitHitchcock, editPortraitMove, editPortraitPixar, editTopLayout,
                    newLock, newSave, newVideoLock, returnImg, returnLeft, returnRight, titleLayout,
                    titleTv, videoVisibilityLayout);
        }
        // Reached only through a break, with id holding the ID of the failed lookup.
        // getResourceName returns the full name in package:type/entry form, for example
        // package:id/newSave when newSave was absent. It throws Resources.NotFoundException if
        // those resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins the fixed prefix with that full name, giving "Missing required view
        // with ID: " followed by package:id/newSave in the example, so the failing view can be
        // identified from the message alone.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
