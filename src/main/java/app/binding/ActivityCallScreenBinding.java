/*
 * Binds the call-screen layout: inflate creates the view tree, bind resolves each required child
 * by id, and the private constructor stores them in final fields for callers to use directly. bind
 * stops at the first absent view and throws with its resource name, so a successfully built
 * binding holds no null child. Several field names differ from their layout ids, for instance
 * callTimer for the chronometer id and numberText for txt_no. The id-to-field mapping therefore
 * has to be read from bind and the constructor together. getRoot and backgroundLayout return the
 * same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.fakecallbycelebritieswithvoicerecording.R;

/**
 * View binding for the call-screen layout. All 25 child views are required, and backgroundLayout is
 * the root view itself rather than a child.
 */
public final class ActivityCallScreenBinding {
    /**
     * Top-level view of the layout; the same object is also stored in backgroundLayout.
     */
    private final ConstraintLayout rootView;

    public final ImageView acceptIcon;

    public final ImageView addCallIcon;

    public final ImageView addNotesIcon;

    public final Button endCallButton;

    public final Button receiveButton;

    public final Button rejectButton;

    /**
     * Not looked up by id: bind fills it by casting rootView, so it is always the root.
     */
    public final ConstraintLayout backgroundLayout;

    public final CardView cardView;

    public final Chronometer callTimer;

    public final RelativeLayout deltaLayout;

    public final ImageView bluetoothIcon;

    public final ImageView contactImage;

    public final ImageView keypadIcon;

    public final ImageView muteIcon;

    public final ImageView rejectIcon;

    public final ImageView speakerIcon;

    public final TextView txtAddCall;

    public final TextView txtBlue;

    public final TextView incomingText;

    public final TextView txtKeypad;

    public final TextView txtMute;

    public final TextView callerNameText;

    public final TextView numberText;

    public final TextView txtNotes;

    public final TextView sendMessageText;

    public final TextView txtSpeaker;

    /**
     * Parameter order differs from field order: bluetooth comes right after addNotes, before the
     * buttons. Many arguments share ImageView or TextView, so a misplaced one compiles and binds
     * the wrong view.
     */
    private ActivityCallScreenBinding(ConstraintLayout rootView, ImageView acceptIc,
            ImageView addCall, ImageView addNotes,
            ImageView bluetooth, Button btnEndCall, Button btnReceive,
            Button btnReject, ConstraintLayout rootLayout, CardView cardView, Chronometer chronometer,
            RelativeLayout deltaRelative, ImageView imgContact,
            ImageView keypad, ImageView mute, ImageView rejectIc,
            ImageView speaker, TextView txtAddCall, TextView txtBlue,
            TextView txtIncoming, TextView txtKeypad, TextView txtMute,
            TextView txtNameCaller, TextView txtNo, TextView txtNotes,
            TextView txtSendMessage, TextView txtSpeaker) {
        // Assignments follow field order, not parameter order, and pair fields with differently
        // named parameters. For example, callTimer takes chronometer, and bluetoothIcon is set
        // from the fourth view parameter only after the button and layout fields.
        this.rootView = rootView;
        this.acceptIcon = acceptIc;
        this.addCallIcon = addCall;
        this.addNotesIcon = addNotes;
        this.endCallButton = btnEndCall;
        this.receiveButton = btnReceive;
        this.rejectButton = btnReject;
        // rootLayout is derived from rootView in bind, so this field and rootView alias one view.
        // Layout changes made through either reference show in both.
        this.backgroundLayout = rootLayout;
        this.cardView = cardView;
        this.callTimer = chronometer;
        this.deltaLayout = deltaRelative;
        this.bluetoothIcon = bluetooth;
        this.contactImage = imgContact;
        this.keypadIcon = keypad;
        this.muteIcon = mute;
        this.rejectIcon = rejectIc;
        this.speakerIcon = speaker;
        this.txtAddCall = txtAddCall;
        this.txtBlue = txtBlue;
        this.incomingText = txtIncoming;
        this.txtKeypad = txtKeypad;
        this.txtMute = txtMute;
        this.callerNameText = txtNameCaller;
        this.numberText = txtNo;
        this.txtNotes = txtNotes;
        this.sendMessageText = txtSendMessage;
        this.txtSpeaker = txtSpeaker;
    }

    /**
     * Returns the top-level ConstraintLayout, the same instance as backgroundLayout.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload: inflates with no parent and no attachment, so the root's layout
     * parameters from the layout file are not resolved against a container.
     */
    public static ActivityCallScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the view itself; the view is added afterwards only when
     * attachToParent is true, which requires a non-null parent. bind runs after the add, so a
     * missing view is reported while the partial tree is already attached to parent.
     */
    public static ActivityCallScreenBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_call_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCallScreenBinding bind(View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Breaking out of this labeled block skips the return at its end and falls through to the
        // throw. Checks run top to bottom, so when several views are absent only the first one in
        // this order is reported.
        missingId: {
            id = R.id.accept_ic;
            // findChildViewById returns null when no descendant has the id. Its generic return
            // type is checked only at this assignment, so a view of another class under this id
            // throws ClassCastException instead of reaching the null check.
            ImageView acceptIc = ViewBindings.findChildViewById(rootView, id);
            if (acceptIc == null) {
                break missingId;
            }

            id = R.id.addCall;
            ImageView addCall = ViewBindings.findChildViewById(rootView, id);
            if (addCall == null) {
                break missingId;
            }

            id = R.id.add_notes;
            ImageView addNotes = ViewBindings.findChildViewById(rootView, id);
            if (addNotes == null) {
                break missingId;
            }

            id = R.id.bluetooth;
            ImageView bluetooth = ViewBindings.findChildViewById(rootView, id);
            if (bluetooth == null) {
                break missingId;
            }

            id = R.id.btn_end_call;
            Button btnEndCall = ViewBindings.findChildViewById(rootView, id);
            if (btnEndCall == null) {
                break missingId;
            }

            id = R.id.btn_receive;
            Button btnReceive = ViewBindings.findChildViewById(rootView, id);
            if (btnReceive == null) {
                break missingId;
            }

            id = R.id.btn_reject;
            Button btnReject = ViewBindings.findChildViewById(rootView, id);
            if (btnReject == null) {
                break missingId;
            }

            // findChildViewById does not search the root itself, so the root is cast directly. If
            // rootView is not a ConstraintLayout, this throws ClassCastException before the
            // lookups from cardView onward run, and no missing-view message is produced.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.chronometer;
            Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
            if (chronometer == null) {
                break missingId;
            }

            id = R.id.deltaRelative;
            RelativeLayout deltaRelative = ViewBindings.findChildViewById(rootView, id);
            if (deltaRelative == null) {
                break missingId;
            }

            id = R.id.img_contact;
            ImageView imgContact = ViewBindings.findChildViewById(rootView, id);
            if (imgContact == null) {
                break missingId;
            }

            id = R.id.keypad;
            ImageView keypad = ViewBindings.findChildViewById(rootView, id);
            if (keypad == null) {
                break missingId;
            }

            id = R.id.mute;
            ImageView mute = ViewBindings.findChildViewById(rootView, id);
            if (mute == null) {
                break missingId;
            }

            id = R.id.reject_ic;
            ImageView rejectIc = ViewBindings.findChildViewById(rootView, id);
            if (rejectIc == null) {
                break missingId;
            }

            id = R.id.speaker;
            ImageView speaker = ViewBindings.findChildViewById(rootView, id);
            if (speaker == null) {
                break missingId;
            }

            id = R.id.txtAddCall;
            TextView txtAddCall = ViewBindings.findChildViewById(rootView, id);
            if (txtAddCall == null) {
                break missingId;
            }

            id = R.id.txtBlue;
            TextView txtBlue = ViewBindings.findChildViewById(rootView, id);
            if (txtBlue == null) {
                break missingId;
            }

            id = R.id.txt_incoming;
            TextView txtIncoming = ViewBindings.findChildViewById(rootView, id);
            if (txtIncoming == null) {
                break missingId;
            }

            id = R.id.txtKeypad;
            TextView txtKeypad = ViewBindings.findChildViewById(rootView, id);
            if (txtKeypad == null) {
                break missingId;
            }

            id = R.id.txt_mute;
            TextView txtMute = ViewBindings.findChildViewById(rootView, id);
            if (txtMute == null) {
                break missingId;
            }

            id = R.id.txt_name_caller;
            TextView txtNameCaller = ViewBindings.findChildViewById(rootView, id);
            if (txtNameCaller == null) {
                break missingId;
            }

            id = R.id.txt_no;
            TextView txtNo = ViewBindings.findChildViewById(rootView, id);
            if (txtNo == null) {
                break missingId;
            }

            id = R.id.txt_notes;
            TextView txtNotes = ViewBindings.findChildViewById(rootView, id);
            if (txtNotes == null) {
                break missingId;
            }

            id = R.id.txt_send_message;
            TextView txtSendMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtSendMessage == null) {
                break missingId;
            }

            id = R.id.txt_speaker;
            TextView txtSpeaker = ViewBindings.findChildViewById(rootView, id);
            if (txtSpeaker == null) {
                break missingId;
            }

            // rootView is cast again for the first argument, while rootLayout, the same object,
            // fills the backgroundLayout slot. The remaining arguments follow the constructor's
            // parameter order.
            return new ActivityCallScreenBinding((ConstraintLayout) rootView, acceptIc,
                    addCall, addNotes, bluetooth, btnEndCall, btnReceive, btnReject, rootLayout, cardView,
                    chronometer, deltaRelative, imgContact, keypad, mute, rejectIc, speaker,
                    txtAddCall, txtBlue, txtIncoming, txtKeypad, txtMute, txtNameCaller, txtNo,
                    txtNotes, txtSendMessage, txtSpeaker);
        }
        // The name is resolved only on failure. For example, if only the last lookup fails, the
        // NullPointerException message ends with the name of the txt_speaker id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
