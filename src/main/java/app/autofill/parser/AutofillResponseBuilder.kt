/*
 * Turns the fields found on a screen into an autofill FillResponse for the system's suggestion
 * list, or returns null when no field looks like a username or password field. getUsernameIds and
 * getPasswordIds classify fields by hint text, then input type, then text id entry.
 * buildFillResponse uses the two id lists either to lock the response behind VerifyPassword
 * through addAuthenticationResponse or to add one dataset per saved credential. In both cases it
 * then appends a manage-passwords entry, a generate-password entry when a password field exists,
 * and SaveInfo when both kinds of field exist. getUsernameIds sorts autofillFields.fields by input
 * type before reading it, and callers here run it before getPasswordIds.
 */
package app.autofill.parser

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.service.autofill.Dataset
import android.service.autofill.FillResponse
import android.service.autofill.SaveInfo
import android.text.InputType
import android.view.View
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import android.widget.RemoteViews

import androidx.annotation.RequiresApi

import app.data.entity.PasswordEntity
import landatro.device.manager.applock.VerifyPassword
import landatro.device.manager.passmanager.GeneratePasswordActivity
import landatro.device.manager.passmanager.PasswordsActivity
import landatro.device.manager.passmanager.autofill.MyAutofillService
import landatro.device.manager.pro.R

import java.util.Collections

/**
 * Builds autofill responses from parsed autofill fields and saved passwords.
 *
 * - Identifies username and password fields
 * - Creates one dataset per saved credential
 * - Adds "manage password" and "generate password" entries
 * - Configures save info and authentication
 */

@RequiresApi(Build.VERSION_CODES.O)
object AutofillResponseBuilder {

    /**
     * Builds a FillResponse with one suggestion per credential in listPass,
     * followed by the "manage password" and "generate password" entries.
     */
    fun buildFillResponse(
        context: Context,
        autofillFields: AutofillFields,
        listPass: ArrayList<PasswordEntity>,
        packageName: String,
        isLocked: Boolean
    ): FillResponse? {
        // Runs before getPasswordIds, so its sort of autofillFields.fields has already happened
        // when the password ids are collected.
        val usernameIds = getUsernameIds(autofillFields)
        val passwordIds = getPasswordIds(autofillFields)

        val fillResponse = FillResponse.Builder()
        // With no username or password id the else at the end returns null, so the system shows no
        // suggestions for this screen.
        if (usernameIds.size > 0 || passwordIds.size > 0) {

            // Unless the flag is set, ask the user to authenticate before the suggestions are shown;
            // the screens that authenticated the user pass true.
            if (!isLocked && !MyAutofillService.fillWithBuilder) {
                // Here the response carries only the unlock entry in place of credentials. Passing
                // false leaves SaveInfo to the save step further down, which runs on this same
                // builder on either path.
                addAuthenticationResponse(context, fillResponse, autofillFields, false)
            } else {

                // Add one dataset per saved credential
                for (passwordEntity in listPass) {
                    // Each suggestion row shows the first account's username and, when the entity
                    // has an image path, that image as its icon.
                    val datasetRemoteViews = android.widget.RemoteViews(
                        context.packageName,
                        R.layout.email_suggestion
                    )
                    // Expects every entity to have at least one account: get(0) on an empty
                    // accounts list throws, and this line is outside any try.
                    datasetRemoteViews.setTextViewText(
                        R.id.email_suggestion_item,
                        passwordEntity.accounts.get(0).username
                    )
                    // A failing image decode only loses the icon; the row is still built and
                    // filled.
                    try {
                        passwordEntity.imagePath?.let {
                            datasetRemoteViews.setImageViewBitmap(
                                R.id.appIcon,
                                BitmapFactory.decodeFile(it)
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Every username id gets the same username and every password id the same
                    // password. A form with two password fields, for example, gets this password
                    // in both.
                    val datasetBuilder = Dataset.Builder(datasetRemoteViews)

                    // Fill ALL username/email fields
                    for (usernameId in usernameIds) {
                        datasetBuilder.setValue(
                            usernameId,
                            AutofillValue.forText(passwordEntity.accounts.get(0).username)
                        )
                    }

                    // Fill ALL password fields
                    for (passwordId in passwordIds) {
                        datasetBuilder.setValue(
                            passwordId, AutofillValue.forText(
                                passwordEntity.password
                            )
                        )
                    }

                    // Add dataset to response
                    try {
                        // The try keeps an exception from one entity's dataset from stopping the
                        // datasets for the remaining entities.
                        fillResponse.addDataset(datasetBuilder.build())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // Manage-passwords entry, added whether or not the credential datasets were added
            // above.
            val datasetRemoteViews =
                android.widget.RemoteViews(context.packageName, R.layout.email_suggestion)
            datasetRemoteViews.setTextViewText(
                R.id.email_suggestion_item,
                context.getString(R.string.manage_password)
            )
            // Request code 0 is shared with the generate-password intent below. The two stay
            // separate PendingIntents because their target activities differ.
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                Intent(context, PasswordsActivity::class.java),
                PendingIntent.FLAG_IMMUTABLE
            )
            datasetRemoteViews.setOnClickPendingIntent(R.id.parentLayout, pendingIntent)
            datasetRemoteViews.setImageViewResource(R.id.appIcon, R.mipmap.ic_launcher)
            val datasetBuilder = Dataset.Builder(datasetRemoteViews)
            // The same PendingIntent is both the row's click target and, through its IntentSender,
            // the dataset's authentication, so picking the row opens PasswordsActivity instead of
            // filling text.
            datasetBuilder.setAuthentication(pendingIntent.intentSender)

            // A dataset needs at least one value to build, so this entry is bound to empty text on
            // some field. It uses the second username or password id when either list has more
            // than one, otherwise the first ones. Example: ids u0, u1 and p0 give a dataset on u1
            // only; ids u0 and p0 give one on both.
            if (usernameIds.size > 1 || passwordIds.size > 1) {
                if (usernameIds.size > 1) datasetBuilder.setValue(
                    usernameIds[1],
                    AutofillValue.forText("")
                )
                if (passwordIds.size > 1) datasetBuilder.setValue(
                    passwordIds[1],
                    AutofillValue.forText("")
                )
                fillResponse.addDataset(datasetBuilder.build())
            } else if (usernameIds.size > 0 || passwordIds.size > 0) {
                if (usernameIds.size > 0) datasetBuilder.setValue(
                    usernameIds[0],
                    AutofillValue.forText("")
                )
                if (passwordIds.size > 0) datasetBuilder.setValue(
                    passwordIds[0],
                    AutofillValue.forText("")
                )
                fillResponse.addDataset(datasetBuilder.build())
            }

            // Generate-password entry, offered only when at least one password field was found.
            if (passwordIds.size != 0) {
                val fillDatasetRemoteViews =
                    android.widget.RemoteViews(context.packageName, R.layout.email_suggestion)
                fillDatasetRemoteViews.setTextViewText(
                    R.id.email_suggestion_item,
                    context.getString(R.string.generate_password)
                )

                // Set icon for "Generate Password" suggestion
                fillDatasetRemoteViews.setImageViewResource(R.id.appIcon, R.mipmap.ic_launcher)

                // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with the same request code
                // and intent before this one is made.
                val fillPendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    Intent(
                        context,
                        GeneratePasswordActivity::class.java
                    ),
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                fillDatasetRemoteViews.setOnClickPendingIntent(R.id.parentLayout, fillPendingIntent)

                try {
                    // Build AutofillValue dataset for the first password field
                    val autofillValue = AutofillValue.forText("")
                    val fillAutofillDatasetBuilder =
                        Dataset.Builder(fillDatasetRemoteViews)
                    fillAutofillDatasetBuilder.setAuthentication(fillPendingIntent.intentSender)
                    // Only the first password id is bound, with empty text. Choosing the row goes
                    // through its authentication IntentSender, which launches
                    // GeneratePasswordActivity.
                    fillAutofillDatasetBuilder.setValue(passwordIds.get(0), autofillValue)
                    val autofillDataset = fillAutofillDatasetBuilder.build()
                    fillResponse.addDataset(autofillDataset)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Ask the system to offer saving the entered credentials
            if (autofillFields.saveType != SaveInfo.SAVE_DATA_TYPE_GENERIC) {
                // Both branches set the same SaveInfo: the first username id and first password id
                // with autofillFields.saveType. It is set only when both lists are non-empty; with
                // either list empty, no SaveInfo is set.
                if (usernameIds.size > 0 && passwordIds.size > 0) {
                    fillResponse.setSaveInfo(
                        SaveInfo.Builder(
                            autofillFields.saveType,
                            arrayOf(usernameIds[0], passwordIds[0])
                        ).build()
                    )
                }
            } else if (usernameIds.size > 0 && passwordIds.size > 0) {
                fillResponse.setSaveInfo(
                    SaveInfo.Builder(
                        autofillFields.saveType,
                        arrayOf(usernameIds[0], passwordIds!![0])
                    ).build()
                )
            }
        } else {
            // Reached only when neither list has an id. The builder is dropped without being
            // built.
            return null
        }

        // Return the filled response
        return fillResponse.build()
    }

    /**
     * Extracts password field AutofillIds from fields
     */
    fun getPasswordIds(autofillFields: AutofillFields): ArrayList<AutofillId> {
        // Walks each field once. A field is added on its hint text when any hint matches,
        // otherwise on input type or text id. The result keeps field order and can hold one id
        // more than once.
        val passwordIds = ArrayList<AutofillId>()
        val fields = autofillFields.fields
        if (fields != null) {
            for (field in fields) {
                // A null or empty hints array goes straight to the fallback tests below.
                if (field.hints != null && field.hints!!.isNotEmpty()) {
                    // Any matching hint decides that the hints are used
                    var hasPasswordHint = false
                    for (hint in field.hints!!) {
                        // Matching is a case-insensitive substring search, so hints such as
                        // "current-password" or "PASSCODE" match too.
                        hasPasswordHint = hasPasswordHint || hint.contains("password", true) || hint.contains(
                            "pass",
                            true
                        ) || hint.contains("keyword", true)
                    }

                    if (hasPasswordHint) {
                        // The id is added once per matching hint, so a field with hints "password"
                        // and "new-password" puts its id in the list twice.
                        for (hint in field.hints!!) {
                            if (hint.contains("password", true) || hint.contains(
                                    "pass",
                                    true
                                ) || hint.contains("keyword", true)
                            ) {
                                if (field.autofillId != null) {
                                    passwordIds.add(field.autofillId!!)
                                }
                            }
                        }
                        // Skips the fallback, so a field found by hint is not added again by input
                        // type or text id.
                        continue
                    }
                }

                // Fallback when the hints don't identify the field
                val inputType = field.inputType
                // Kotlin's infix or binds tighter than ==, so each right side is the combined
                // value. Text class 1 with password variation 128 gives 129, and with web password
                // variation 224 gives 225; bare 128 and 224 match as well. Any extra flag bit
                // makes every comparison fail and leaves the field to the text id test.
                if (inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD || inputType == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD || inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD || inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD) {
                    if (field.autofillId != null) {
                        passwordIds.add(field.autofillId!!)
                    }
                } else if (field.textIdEntry != null && (field.textIdEntry!!.contains(
                        "password",
                        true
                    ) || field.textIdEntry!!.contains("pass", true) || field.textIdEntry!!.contains("keyword", true))
                ) {
                    // Last test: the field's text id entry contains "password", "pass" or
                    // "keyword" in any case.
                    if (field.autofillId != null) {
                        passwordIds.add(field.autofillId!!)
                    }
                }
            }
        }
        // Empty when fields is null or nothing matched.
        return passwordIds
    }

    /**
     * Extracts username/email field AutofillIds from fields
     */
    fun getUsernameIds(autofillFields: AutofillFields): ArrayList<AutofillId> {
        val usernameIds = ArrayList<AutofillId>()
        val fieldsToSort = autofillFields.fields
        // Sorting needs at least two fields. PriorityComparator puts higher input type values
        // first, so with types 1 and 129 the 129 field comes first.
        if (fieldsToSort != null && fieldsToSort.size > 1) {
            // Collections.sort reorders the list it is given in place rather than returning a
            // sorted copy.
            Collections.sort<AutofillFieldInfo>(fieldsToSort, PriorityComparator())
        }

        val fields = autofillFields.fields
        if (fields != null) {
            // Unlike getPasswordIds, only fields whose class name ends with "EditText", in any
            // case, are considered. Every other field is skipped with no fallback.
            for (field in fields) {
                // Filter for Android Widget (EditText)
                if (field.className != null && field.className!!.endsWith("EditText", true)) {
                    // Filter by Hint
                    if (field.hints != null && field.hints!!.isNotEmpty()) {
                        // Any matching hint decides that the hints are used
                        var hasUsernameHint = false
                        for (hint in field.hints!!) {
                            // Same substring test as for passwords, so "user" also matches hints
                            // like "username" or "newUser".
                            hasUsernameHint = hasUsernameHint || hint.contains("username", true) || hint.contains(
                                "email",
                                true
                            ) || hint.contains("user", true)
                        }

                        if (hasUsernameHint) {
                            // The id is added once per matching hint, so a field hinted "username"
                            // and "email" ends up listed twice.
                            for (hint in field.hints!!) {
                                if (hint.contains("username", true) || hint.contains(
                                        "email",
                                        true
                                    ) || hint.contains("user", true)
                                ) {
                                    if (field.autofillId != null) {
                                        usernameIds.add(field.autofillId!!)
                                    }
                                }
                            }
                            // Skips the fallback, so a field found by hint is not added again by
                            // input type or text id.
                            continue
                        }
                    }

                    // Fallback when the hints don't identify the field
                    val inputType = field.inputType
                    // Username/email input types
                    val isUsernameType =
                        inputType == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS || inputType == InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS || inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS || inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS || inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE || inputType == InputType.TYPE_CLASS_TEXT

                    // The type list ends with bare text class 1, so any plain text EditText
                    // without matching hints counts as a username field. Email variation 32 gives
                    // 33, web email 208 gives 209, and 33 with the auto-complete flag 65536 gives
                    // 65569.
                    if (isUsernameType) {
                        if (field.autofillId != null) {
                            usernameIds.add(field.autofillId!!)
                        }
                    } else if (field.textIdEntry != null && (field.textIdEntry!!.contains(
                            "username",
                            true
                        ) || field.textIdEntry!!.contains(
                            "email",
                            true
                        ) || field.textIdEntry!!.contains(
                            "user",
                            true
                        ))
                    ) {
                        // Last test: the text id entry contains "username", "email" or "user" in
                        // any case.
                        if (field.autofillId != null) {
                            usernameIds.add(field.autofillId!!)
                        }
                    }
                }
            }
        }
        // Empty when fields is null or no EditText matched.
        return usernameIds
    }

    /**
     * Check if hint is an official Android Autofill hint
     */
    fun isAutofillHint(hint: String): Boolean {
        // Exact, case-sensitive match against the listed View autofill hint constants. Any other
        // string, including a differently cased one, returns false.
        return when (hint) {
            // Credential hints
            View.AUTOFILL_HINT_USERNAME,
            View.AUTOFILL_HINT_PASSWORD,
            View.AUTOFILL_HINT_EMAIL_ADDRESS,

                // Credit card hints
            View.AUTOFILL_HINT_CREDIT_CARD_NUMBER,
            View.AUTOFILL_HINT_CREDIT_CARD_SECURITY_CODE,
            View.AUTOFILL_HINT_CREDIT_CARD_EXPIRATION_DATE,
            View.AUTOFILL_HINT_CREDIT_CARD_EXPIRATION_MONTH,
            View.AUTOFILL_HINT_CREDIT_CARD_EXPIRATION_YEAR,
            View.AUTOFILL_HINT_CREDIT_CARD_EXPIRATION_DAY,

                // Personal info hints
            View.AUTOFILL_HINT_NAME,
            View.AUTOFILL_HINT_PHONE,

                // Location hints
            View.AUTOFILL_HINT_POSTAL_ADDRESS,
            View.AUTOFILL_HINT_POSTAL_CODE -> true

            else -> false
        }
    }

    // Returns true if an authentication response was set up, false otherwise.
    fun addAuthenticationResponse(
        context: Context,
        responseBuilder: FillResponse.Builder,
        autofillFields: AutofillFields,
        addSaveInfo: Boolean
    ): Boolean {
        // Classifies the fields itself, so it works without buildFillResponse; each call repeats
        // the sort inside getUsernameIds.
        val usernameIds = getUsernameIds(autofillFields)
        val passwordIds = getPasswordIds(autofillFields)

        // Returning false here leaves responseBuilder unchanged.
        if (usernameIds.size <= 0 && passwordIds.size <= 0) return false

        // Authentication to fill the username and password values after unlock
        val ids = arrayListOf<AutofillId>().apply {
            // Holds at most two ids, the first of each list. The check above guarantees at least
            // one, which setAuthentication needs.
            if (usernameIds.size > 0) add(usernameIds[0])
            if (passwordIds.size > 0) add(passwordIds[0])
        }

        val authRv =
            android.widget.RemoteViews(context.packageName, R.layout.email_suggestion)
        authRv.setTextViewText(
            R.id.email_suggestion_item,
            "Authenticate for suggestions"
        )
        authRv.setImageViewResource(R.id.appIcon, R.mipmap.ic_launcher)
        val intent = Intent(context, VerifyPassword::class.java)
        intent.putExtra("FROM_AUTO_SUGESSION", true)
        intent.putExtra("ARG_TYPE", 7)

        // FLAG_MUTABLE lets the autofill framework add its own extras to this intent when it
        // launches it. FLAG_CANCEL_CURRENT replaces an earlier PendingIntent with the same request
        // code and intent.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        // Locks the whole response: the system shows authRv on these ids and launches
        // VerifyPassword through the IntentSender when the user taps it.
        responseBuilder.setAuthentication(ids.toTypedArray<AutofillId>(), pendingIntent.intentSender, authRv)

        // Same save rule as in buildFillResponse: first username id and first password id, only
        // when both exist, whatever the saveType.
        if (addSaveInfo) {
            if (autofillFields.saveType != SaveInfo.SAVE_DATA_TYPE_GENERIC) {
                if (usernameIds.size > 0 && passwordIds.size > 0) {
                    responseBuilder.setSaveInfo(
                        SaveInfo.Builder(
                            autofillFields.saveType,
                            arrayOf(usernameIds[0], passwordIds[0])
                        ).build()
                    )
                }
            } else if (usernameIds.size > 0 && passwordIds.size > 0) {
                responseBuilder.setSaveInfo(
                    SaveInfo.Builder(
                        autofillFields.saveType,
                        arrayOf(usernameIds[0], passwordIds[0])
                    ).build()
                )
            }
        }

        // True tells the caller that authentication was set on responseBuilder.
        return true
    }

    // Sorts fields by input type, highest first
    class PriorityComparator<T> : Comparator<T> {
        override fun compare(first: T, second: T): Int {
            // Arguments are swapped to sort by input type in descending order. Both must be
            // AutofillFieldInfo, or the cast throws ClassCastException.
            return compareValues(
                (second as AutofillFieldInfo).inputType,
                (first as AutofillFieldInfo).inputType
            )
        }
    }
}
