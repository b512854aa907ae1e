/*
 * Builds random passwords in a bottom sheet: six switches choose character classes and options, a
 * seek bar adds to a base length, and regeneratePassword fills titleText and a highlighted
 * sentence in resultText. Two preset labels set the switches and seek bar at once, while
 * updateButtonTints colors whichever preset the current settings satisfy. All handlers are wired
 * in onCreateView and work through the shared binding. The password leaves the dialog only through
 * onDismiss, which hands the shown text to onPasswordSelected; the copy button also puts it on the
 * clipboard.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.callback.ResultCallback
import app.ui.binding.PasswordGeneratorBinding
import app.util.ButtonWord
import landatro.device.manager.pro.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.security.SecureRandom
import kotlin.random.asKotlinRandom

class PasswordGeneratorDialog : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; regeneratePassword and updateButtonTints return without effect while it
     * is null.
     */
    var binding: PasswordGeneratorBinding? = null
    /**
     * Read only in onDismiss, so it may be assigned any time before the sheet closes.
     */
    var onPasswordSelected: ResultCallback<String>? = null
    /**
     * Base length added to the seek bar progress wherever a length is computed; presets subtract
     * it, so with 6 a length of 10 is progress 4.
     */
    var passwordLength: Int = 6

    /**
     * Ignores which switch changed and its new state: any toggle just recomputes the preset tints.
     */
    private fun onOptionToggled(dialog: PasswordGeneratorDialog, button: CompoundButton, z: Boolean) {
        dialog.updateButtonTints()
    }

    /**
     * Each assignment that changes a switch fires the option listener and recomputes tints while
     * the seek bar still holds its old value; the progress is set last. With the base of 6 the bar
     * moves to 4, a length of 10, which together with the four switches meets the isGreens test.
     */
    private fun onStrongPresetClicked(binding: PasswordGeneratorBinding, dialog: PasswordGeneratorDialog, view: View) {
        binding.symbolsSwitch.isChecked = true
        binding.uppercaseSwitch.isChecked = true
        binding.similarSwitch.isChecked = true
        binding.pronounceSwitch.isChecked = true
        binding.lengthSeekBar.progress = (10 - dialog.passwordLength)
    }

    /**
     * Turns symbols and pronounce off and uppercase and similar on, then sets progress 2 for a
     * length of 8; that satisfies isMedium but not isGreens.
     */
    private fun onMediumPresetClicked(binding: PasswordGeneratorBinding, dialog: PasswordGeneratorDialog, view: View) {
        binding.symbolsSwitch.isChecked = false
        binding.uppercaseSwitch.isChecked = true
        binding.similarSwitch.isChecked = true
        binding.pronounceSwitch.isChecked = false
        binding.lengthSeekBar.progress = (8 - dialog.passwordLength)
    }

    private fun onRegenerateClicked(dialog: PasswordGeneratorDialog, view: View) {
        dialog.regeneratePassword()
    }

    /**
     * Copies the text shown in titleText. If the clipboard service is unavailable nothing is
     * copied, but the toast still appears.
     */
    private fun copyPasswordToClipboard(binding: PasswordGeneratorBinding, view: View) {
        val context = view.context
        val value = binding.titleText.text.toString()
        val clipboard = ContextCompat.getSystemService(context, ClipboardManager::class.java)
        val data = ClipData.newPlainText("Password", value)
        clipboard?.setPrimaryClip(data)
        Toast.makeText(context, "Copied from Clipboard!", Toast.LENGTH_SHORT).show()
    }

    /**
     * onDismiss passes titleText to onPasswordSelected.
     */
    private fun onUseClicked(dialog: PasswordGeneratorDialog, binding: PasswordGeneratorBinding, view: View) {
        dialog.dismiss()
    }

    private fun makeSheetTransparent(it: Dialog, dialog: DialogInterface) {
        val bottomSheetInternal = it.findViewById<View>(landatro.device.manager.pro.R.id.design_bottom_sheet) as FrameLayout
        bottomSheetInternal.setBackgroundResource(android.R.color.transparent)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window: Window? = dialog?.window
        val wlp: WindowManager.LayoutParams? = window?.attributes
        // The animation style is written into the window's current attributes object.
        wlp?.windowAnimations = R.style.DialogAnimation
        val bottomSheet: View? = view?.parent as View?
        bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { makeSheetTransparent(dialog, it) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PasswordGeneratorBinding.inflate(inflater)
        binding?.apply {
            // With the base of 6, a max of 14 gives lengths from 6 to 20.
            lengthSeekBar.max = 14
            // Starts at progress 2, a length of 8, which the caption below also shows.
            lengthSeekBar.progress = (8 - passwordLength)
            captionText.text = String.format(getString(R.string.password_length_s), lengthSeekBar.progress + passwordLength)
            lengthSeekBar.setOnSeekBarChangeListener(PasswordLengthListener(this, this@PasswordGeneratorDialog))

            // A switch change only re-evaluates the preset tints; the password itself changes only
            // through refreshButton or a preset-driven seek bar listener.
            val optionListener = CompoundButton.OnCheckedChangeListener { button, z -> onOptionToggled(this@PasswordGeneratorDialog, button, z) }
            uppercaseSwitch.setOnCheckedChangeListener(optionListener)
            symbolsSwitch.setOnCheckedChangeListener(optionListener)
            similarSwitch.setOnCheckedChangeListener(optionListener)
            pronounceSwitch.setOnCheckedChangeListener(optionListener)
            ambiguousSwitch.setOnCheckedChangeListener(optionListener)
            digitsSwitch.setOnCheckedChangeListener(optionListener)

            // labelTwo is the strong preset and labelOne the medium one; updateButtonTints colors
            // them in the same pairing.
            labelTwo.setOnClickListener { onStrongPresetClicked(this, this@PasswordGeneratorDialog, it) }
            labelOne.setOnClickListener { onMediumPresetClicked(this, this@PasswordGeneratorDialog, it) }
            refreshButton.setOnClickListener { onRegenerateClicked(this@PasswordGeneratorDialog, it) }
            copyButton.setOnClickListener { copyPasswordToClipboard(this, it) }
            ButtonWord.writeUnder(refreshButton)
            ButtonWord.writeUnder(copyButton)
            resultText.setOnClickListener { onUseClicked(this@PasswordGeneratorDialog, this, it) }
        }
        // Runs after the binding and all listeners are set, so the first password and tints
        // reflect the switch states from the layout.
        regeneratePassword()
        updateButtonTints()
        return binding!!.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismissal reaches here, including the one from tapping resultText, so
        // onPasswordSelected receives whatever titleText shows at that moment; an empty password
        // arrives as an empty string.
        binding?.let { binding ->
            binding.titleText.text?.let { onPasswordSelected?.onResult(it.toString()) }
        }
    }

    /**
     * Tints exactly one preset label green, or neither, from the current switches and length; it
     * runs on every switch toggle and after the first password is made.
     */
    fun updateButtonTints() {
        binding?.let { binding ->
            val isGreens =
                binding.symbolsSwitch.isChecked && binding.uppercaseSwitch.isChecked && binding.similarSwitch.isChecked &&
                binding.pronounceSwitch.isChecked && (binding.lengthSeekBar.progress + passwordLength) >= 10
            // Example: similar and uppercase on with progress 2, length 8, passes here but fails
            // isGreens, which also needs symbols, pronounce and a length of 10.
            val isMedium = (binding.symbolsSwitch.isChecked || binding.similarSwitch.isChecked) &&
                binding.uppercaseSwitch.isChecked && (binding.lengthSeekBar.progress + passwordLength) >= 8

            // isGreens is tested first, so settings meeting both conditions color only labelTwo.
            when {
                isGreens -> {
                    ViewCompat.setBackgroundTintList(
                        binding.labelTwo,
                        ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, R.color.green600))
                    )
                    ViewCompat.setBackgroundTintList(
                        binding.labelOne,
                        ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, R.color.white))
                    )
                }

                isMedium -> {
                    ViewCompat.setBackgroundTintList(
                        binding.labelTwo,
                        ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, R.color.white))
                    )
                    ViewCompat.setBackgroundTintList(
                        binding.labelOne,
                        ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, R.color.green600))
                    )
                }

                else -> {
                    ViewCompat.setBackgroundTintList(
                        binding.labelTwo,
                        ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, R.color.white))
                    )
                    ViewCompat.setBackgroundTintList(
                        binding.labelOne,
                        ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, R.color.white))
                    )
                }
            }
        }
    }

    fun regeneratePassword() {
        binding?.let { binding ->
            // Password characters come from a cryptographically secure source
            val random = SecureRandom().asKotlinRandom()
            val length: Int = passwordLength + binding.lengthSeekBar.progress
            // The switches map to classes as follows: similarSwitch lowercase, symbolsSwitch
            // capitals, uppercaseSwitch digits, pronounceSwitch symbols, digitsSwitch the short
            // symbol set and ambiguousSwitch the exclusion of look-alike characters.
            val useLowercase = binding.similarSwitch.isChecked
            val useCapitals = binding.symbolsSwitch.isChecked
            val useDigits = binding.uppercaseSwitch.isChecked
            val useSymbols = binding.pronounceSwitch.isChecked
            val shortSymbolSet = binding.digitsSwitch.isChecked
            val avoidAmbiguous = binding.ambiguousSwitch.isChecked

            // Codes 0 to 3 stand for capitals, lowercase, digits and symbols; each code appears at
            // most once.
            val passwordChars = arrayListOf<Int>()
            if (useCapitals) passwordChars += 0
            if (useLowercase) passwordChars += 1
            if (useDigits) passwordChars += 2
            if (useSymbols) passwordChars += 3

            var generatedPassword = ""
            // With no class enabled or a length below 1 the password is the empty string.
            if (passwordChars.isNotEmpty() && 1 <= length) {
                var i: Int = 1
                while (true) {
                    // A class is drawn uniformly for every character, then a character within it,
                    // so an enabled class may be missing from a short password; with capitals and
                    // digits on, each character is a digit with probability one half.
                    when(passwordChars.random(random)) {
                        0 -> { // Capitals
                            if (avoidAmbiguous) {
                                val letters = ArrayList<Char>()
                                // 24 capitals remain.
                                for (c in 'A'..'Z') if (c != 'L' && c != 'O') letters.add(c)
                                generatedPassword += letters.random(random)
                            } else generatedPassword += ('A'..'Z').random(random)
                        }
                        1 -> { // Lower-case
                            if (avoidAmbiguous) {
                                val letters = ArrayList<Char>()
                                // 23 lowercase letters remain.
                                for (c in 'a'..'z') if (c != 'l' && c != 'i' && c != 'o') letters.add(c)
                                generatedPassword += letters.random(random)
                            } else generatedPassword += ('a'..'z').random(random)
                        }
                        2 -> { // Digits
                            if (avoidAmbiguous) {
                                val letters = ArrayList<Char>()
                                // Digits 2 to 9 remain, eight in all.
                                for (c in '0'..'9') if (c != '0' && c != '1') letters.add(c)
                                generatedPassword += letters.random(random)
                            } else generatedPassword += ('0'..'9').random(random)
                        }
                        else -> {
                            // The short set draws from nine symbols; the other branch uses a
                            // longer list.
                            if (shortSymbolSet) {
                                generatedPassword += arrayOf('!', '@', '#', '$', '%', '&', '*', '+', '=').random(random)
                            } else generatedPassword +=
                                arrayOf('!', '@', '#', '$', '%', '&', '*', '+', '=','-','~','?','/','_','{','}','[',']','(',')','~',';',":", '<', '>').random(random)
                        }
                    }
                    // i counts characters already appended, starting at 1, so the loop appends
                    // exactly length characters: for length 8 it breaks after the eighth.
                    if (i == length) break else ++i
                }
            }
            // titleText holds the bare password, which the copy button and onDismiss read.
            binding.titleText.text = generatedPassword
            val rememberPassword: String = String.format(getString(R.string.remember_your_password_s), generatedPassword)
            // The first occurrence of the password in the formatted sentence marks where the blue
            // span starts; the span ends after the password's length.
            val rememberPasswordStartIndex: Int = rememberPassword.indexOf(generatedPassword, 0, false)
            val rememberPasswordEndIndex: Int = generatedPassword.length + rememberPasswordStartIndex
            val spannableString = SpannableString(rememberPassword)
            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(binding.root.context, R.color.blue300)), rememberPasswordStartIndex, rememberPasswordEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.resultText.text = spannableString
            binding.resultText.movementMethod = LinkMovementMethod.getInstance()
        }
    }

}
