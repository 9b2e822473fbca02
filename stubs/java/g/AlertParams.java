// Stand-in for androidx.appcompat.app.AlertController.AlertParams (package-private; made-up name): the fields the app writes, handed on to AlertDialog.Builder's public setters.
package g;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class AlertParams {
    public CharSequence[] mItems;
    public DialogInterface.OnClickListener mOnClickListener;
    public DialogInterface.OnMultiChoiceClickListener mOnCheckboxClickListener;
    public boolean[] mCheckedItems;
    public boolean mIsMultiChoice;
    public boolean mIsSingleChoice;
    public int mCheckedItem = -1;
    public CharSequence mNeutralButtonText;
    public DialogInterface.OnClickListener mNeutralButtonListener;

    /**
     * Only the item list and the neutral button are carried over; the library's AlertParams
     * applies every field it holds to the dialog.
     */
    void applyTo(AlertDialog.Builder builder) {
        if (mItems != null) {
            if (mIsMultiChoice) {
                builder.setMultiChoiceItems(mItems, mCheckedItems, mOnCheckboxClickListener);
            } else if (mIsSingleChoice) {
                builder.setSingleChoiceItems(mItems, mCheckedItem, mOnClickListener);
            } else {
                builder.setItems(mItems, mOnClickListener);
            }
        }
        if (mNeutralButtonText != null) {
            builder.setNeutralButton(mNeutralButtonText, mNeutralButtonListener);
        }
    }
}
