/*
 * Walks the view trees in an AssistStructure and collects nodes that look like login or text
 * fields. parseWindows resets clientFormData and passes each window's root to parseNode, which
 * checks a node and then recurses depth-first into its children. The fillable flag chooses the
 * target: AutofillFieldInfo entries in formFields for filling, or ViewNodeSnapshot entries in
 * clientFormData for saving. formFields is created once and never reset, so repeated passes add to
 * it.
 */
package app.autofill.parser;

import android.app.assist.AssistStructure;
import android.os.Build;
import android.text.InputType;
import android.util.Log;

import androidx.annotation.RequiresApi;

import app.autofill.node.ViewNodeSnapshot;
import lib.autofill.framework.form.client.model.ClientFormData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Parses {@link AssistStructure} sent from framework into {@link AutofillFields} or {@link ClientFormData}
 */
public final class StructureParser {

    public final AssistStructure structure;
    public final String logTag;
    /**
     * Created in the constructor and never cleared, so it accumulates across parseWindows calls.
     */
    public final AutofillFields formFields;
    /**
     * Replaced at the start of every parseWindows call, so it holds only the last pass's
     * snapshots.
     */
    public ClientFormData clientFormData;

    public StructureParser(AssistStructure autofillStructure) {
        Intrinsics.checkNotNullParameter(autofillStructure, "autofillStructure");
        this.structure =  autofillStructure;
        this.logTag =  "StructureParser";
        this.formFields = new AutofillFields(null  ,null ,null ,null, null, null,  63  ) ;
        this.clientFormData = new ClientFormData(null , null, 3 ) ;
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    public final void parseWindows( boolean fillable) {
        Log.d(logTag, Intrinsics.stringPlus("Parsing structure for ", structure.getActivityComponent()));
        int winCount = structure.getWindowNodeCount();
        clientFormData = new ClientFormData(null, null, 3);
        for (int count = 0; count < winCount; count++) {
            AssistStructure.ViewNode viewnode = structure.getWindowNodeAt(count).getRootViewNode();
            Intrinsics.checkNotNullExpressionValue(viewnode, "autofillStructure.getWindowNodeAt(i).rootViewNode");

            parseNode(fillable, viewnode);
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    public final void parseNode(boolean fillable, AssistStructure.ViewNode viewNode) {
        // A node that is zero in both width and height is skipped together with its whole subtree,
        // because the return comes before the recursion.
        if (viewNode.getHeight() == 0 && viewNode.getWidth() == 0) {
            return;
        }
        String[] autofillHints = viewNode.getAutofillHints();
        int inputType = viewNode.getInputType();
        String fieldIdEntry;
        // getTextIdEntry exists only from API 28; on older devices the id checks below compare
        // against "" and never match.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            fieldIdEntry = viewNode.getTextIdEntry();
        } else {
            fieldIdEntry = "";
        }
        AssistStructure.ViewNode child;
        // Any node with autofill hints is taken whatever its input type; the branches are tried in
        // order, so a node is added at most once.
        if (autofillHints != null && autofillHints.length != 0) {
            if (fillable) {
                formFields.add(new AutofillFieldInfo(viewNode));
            } else {
                clientFormData.add(new ViewNodeSnapshot(viewNode));
            }
        } else if (inputType == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS || inputType == InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS || inputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS) || inputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) || inputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE) || inputType == InputType.TYPE_CLASS_TEXT) {
            // plain text and e-mail input types
            if (fillable) {
                // inputType is compared as a whole value, so any extra flag prevents a match; for
                // example TYPE_CLASS_TEXT|TYPE_TEXT_FLAG_CAP_SENTENCES (0x4001) is not 0x0001,
                // while every plain TYPE_CLASS_TEXT field is accepted.
                formFields.add(new AutofillFieldInfo(viewNode));
            } else {
                clientFormData.add(new ViewNodeSnapshot(viewNode));
            }
        } else if (inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD || inputType == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD || inputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD) || inputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            // password input types
            if (fillable) {
                formFields.add(new AutofillFieldInfo(viewNode));
            } else {
                clientFormData.add(new ViewNodeSnapshot(viewNode));
            }
        } else if (StringsKt.equals(fieldIdEntry, "password", true) || StringsKt.equals(fieldIdEntry, "pass", true) || StringsKt.equals(fieldIdEntry, "keyword", true)) {
            // The id entry is matched case-insensitively, so "Password" or "PASS" also counts.
            if (fillable) {
                formFields.add(new AutofillFieldInfo(viewNode));
            } else {
                clientFormData.add(new ViewNodeSnapshot(viewNode));
            }
        } else if (StringsKt.equals(fieldIdEntry, "username", true) || StringsKt.equals(fieldIdEntry, "email", true) || StringsKt.equals(fieldIdEntry, "user", true)) {
            if (fillable) {
                formFields.add(new AutofillFieldInfo(viewNode));
            } else {
                clientFormData.add(new ViewNodeSnapshot(viewNode));
            }
        }
        // Children are visited even when the node itself was added, so nested fields are collected
        // too.
        int childCount = viewNode.getChildCount();
        for(int count =0 ; count<childCount; count++ ){
            child = viewNode.getChildAt(count);
            Intrinsics.checkNotNullExpressionValue(child, "viewNode.getChildAt(i)");
            parseNode(fillable, child);
        }
    }
}
