/*
 * A dialog fragment that asks for typed confirmation in its footer before it reports a positive
 * click. newInstance copies the options into fields, and inflateFooter wires an edit text and two
 * buttons. A text watcher switches the submit background to positiveButtonSecondStateBackground
 * when the input equals the uppercased trigger string, and otherwise back to the disabled drawable
 * for buttonColor. The submit click reaches the listener only when the isCanPositiveClick
 * predicate accepts the trimmed input. The three background ints survive recreation through the
 * saved-state bundle, but the predicate and input type are not saved.
 */
package com.garrolin.scratch

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.text.method.MovementMethod
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import com.melbevo.garrolin.core.core.base.InformDialog
import com.melbevo.garrolin.core.core.ui.CustomEditText
import com.garrolin.scratch.lib.R

class DataDialogWithEditText : InformDialog() {
    private lateinit var editText: CustomEditText
    private lateinit var cancelBtn: FrameLayout
    private lateinit var submitBtn: FrameLayout
    companion object {

        /**
         * These select which disabled drawable the submit button gets. Both green values map to
         * the request-disable drawable and both red values map to the delete-disable drawable. Any
         * other value leaves the background as it was inflated.
         */
        const val BUTTON_GREEN = 0
        const val BUTTON_GREEN_DISABLE = 1
        const val BUTTON_RED = 2
        const val BUTTON_RED_DISABLE = 3

        /**
         * Only message and isCanPositiveClick have no defaults. bodyConfig defaults to wrapping
         * message, so passing a custom bodyConfig leaves message unused. The footer defaults to
         * the edit-text layout with a "Submit" positive button. All fields are assigned inside
         * apply, so they are set before the dialog is shown.
         */
        @JvmStatic
        fun newInstance(
            message: Spannable,
            listener: BaseDialogClickListener?,
            buttonColor: Int = BUTTON_GREEN,
            headerConfig: HeaderConfig = HeaderConfig(isHeaderNeeded = true),
            bodyConfig: BodyConfig = BodyConfig(bodyText = message),
            footerConfig: FooterConfig = FooterConfig(
                R.layout.data_modals_edit_custom_dialog_footer,
                ButtonConfig("Submit")
            ),
            movementMethod: MovementMethod = ScrollingMovementMethod.getInstance(),
            positiveButtonBackgroundChangeTrigger:Int= R.string.dialog_title_delete_data,
            positiveButtonSecondStateBackground:Int=R.drawable.btn_dialog_delete,
            isCanPositiveClick: (String) -> Boolean,
            editTextInputType: Int = EditorInfo.TYPE_CLASS_TEXT):DataDialogWithEditText{
            return DataDialogWithEditText().apply {
                this.listener = listener
                this.buttonColor=buttonColor
                this.headerConfig = headerConfig
                this.bodyConfig = bodyConfig
                this.footerConfig = footerConfig
                this.movementMethod = movementMethod
                this.editTextInputType = editTextInputType
                this.isCanPositiveClick = isCanPositiveClick
                this.positiveButtonBackgroundChangeTrigger=positiveButtonBackgroundChangeTrigger
                this.positiveButtonSecondStateBackground=positiveButtonSecondStateBackground
            }
        }
    }
    /**
     * This defaults to BUTTON_GREEN (0) when the dialog is built without newInstance.
     */
    private var buttonColor=0
    /**
     * This is applied to the edit text in inflateFooter. It is not written to the saved state, so
     * a recreated dialog falls back to TYPE_CLASS_TEXT.
     */
    private var editTextInputType = EditorInfo.TYPE_CLASS_TEXT
    /**
     * This is a drawable id, shown on the submit button while the input matches the trigger text.
     */
    private var positiveButtonSecondStateBackground:Int=0
    /**
     * This is a string resource id, and its uppercased text is what the user must type.
     */
    private var positiveButtonBackgroundChangeTrigger:Int=0
    /**
     * Decides whether a submit click reaches the listener, and receives the trimmed text.
     */
    private lateinit var isCanPositiveClick: (String) -> Boolean

    /**
     * The three ints are stored under the same keys that onRestoreInstanceState reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("buttonColor", buttonColor)
        outState.putInt("positiveButtonBackgroundChangeTrigger", positiveButtonBackgroundChangeTrigger)
        outState.putInt("positiveButtonSecondStateBackground", positiveButtonSecondStateBackground)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        savedInstanceState?.containsKey("buttonColor")?.let {
            buttonColor = savedInstanceState.getInt("buttonColor")
        }
        savedInstanceState?.containsKey("positiveButtonBackgroundChangeTrigger")?.let {
            positiveButtonBackgroundChangeTrigger = savedInstanceState.getInt("positiveButtonBackgroundChangeTrigger")
        }
        savedInstanceState?.containsKey("positiveButtonSecondStateBackground")?.let {
            positiveButtonSecondStateBackground = savedInstanceState.getInt("positiveButtonSecondStateBackground")
        }
        super.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * It fills the vsFooterContainer stub with footerConfig.footerLayoutRes, so that layout must
     * contain every id looked up below, including custom_edit_text.
     */
    override fun inflateFooter(view: View, layoutInflater: LayoutInflater) {
        val footerView: View =
            inflateView(view, layoutInflater, R.id.vsFooterContainer, footerConfig.footerLayoutRes)
        positiveBtnText = footerView.findViewById(R.id.btn_positive_text)
        negativeBtnText = footerView.findViewById(R.id.btn_negative_text)
        positiveBtnText.text = footerConfig.positiveButton.buttonText
        negativeBtnText.text = footerConfig.negativeButton.buttonText
        submitBtn = footerView.findViewById(R.id.base_positive_button)
        cancelBtn = footerView.findViewById(R.id.base_negative_button)

        editText = footerView.findViewById(R.id.custom_edit_text)
        editText.inputType = editTextInputType
        // The watcher is registered before the initial background is set, and each later edit
        // re-evaluates the background.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The submit button switches to its active background once the input matches the trigger text
                val inputText = s!!.toString().trim()
                // Input is trimmed but not case-folded. If the trigger string were "delete", then
                // "  DELETE " would match and "delete" would not.
                val expectedText = getString(positiveButtonBackgroundChangeTrigger).uppercase()
                if (inputText == expectedText) {
                    submitBtn.setBackgroundResource(positiveButtonSecondStateBackground)
                    return
                }
                // Any text that does not match, including a partial match or an empty field, drops
                // back to the disabled drawable for buttonColor.
                when (buttonColor) {
                    BUTTON_GREEN -> {
                        submitBtn.setBackgroundResource(R.drawable.btn_dialog_request_disable)
                    }
                    BUTTON_GREEN_DISABLE -> {
                        submitBtn.setBackgroundResource(R.drawable.btn_dialog_request_disable)
                    }
                    BUTTON_RED ->{
                        submitBtn.setBackgroundResource(R.drawable.btn_dialog_delete_disable)
                    }
                    BUTTON_RED_DISABLE -> {
                        submitBtn.setBackgroundResource(R.drawable.btn_dialog_delete_disable)
                    }
                }

            }
            override fun afterTextChanged(s: Editable) {}
        })
        // This sets the starting background so the button looks disabled before any typing; it
        // repeats the watcher's fallback branch.
        when(buttonColor) {
            BUTTON_GREEN -> {
                submitBtn.setBackgroundResource(R.drawable.btn_dialog_request_disable)
            }
            BUTTON_GREEN_DISABLE -> {
                submitBtn.setBackgroundResource(R.drawable.btn_dialog_request_disable)
            }
            BUTTON_RED ->{
                submitBtn.setBackgroundResource(R.drawable.btn_dialog_delete_disable)
            }
            BUTTON_RED_DISABLE -> {
                submitBtn.setBackgroundResource(R.drawable.btn_dialog_delete_disable)
            }
        }

        submitBtn.setOnClickListener {
            // After recreation the predicate is not restored, so the dialog is closed instead.
            if (!::isCanPositiveClick.isInitialized) {
                this.dialog?.dismiss()
                return@setOnClickListener
            }
            // The predicate sees the trimmed text and the listener gets an empty string. The
            // dialog is dismissed only when the predicate passes and the positive button's
            // isDismissOnClick is set. A rejected entry leaves the dialog open with no callback.
            editText.text?.let { typedText ->
                if(isCanPositiveClick(typedText.toString().trim())){
                    listener?.onPositiveClick("")

                if (footerConfig.positiveButton.isDismissOnClick){
                    this.dialog?.dismiss()
                }
                }
            }
        }

        // onNegativeClick is called only for a TwoButtonDialogClickListener. Dismissal follows
        // negativeButton.isDismissOnClick whether or not a listener is set.
        cancelBtn.setOnClickListener {
            if(listener is TwoButtonDialogClickListener){
                (listener as TwoButtonDialogClickListener).onNegativeClick()
            }
            if (footerConfig.negativeButton.isDismissOnClick){
                this.dialog?.dismiss()
            }
        }
    }
}
