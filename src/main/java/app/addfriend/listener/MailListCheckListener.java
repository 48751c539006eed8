/*
 * Keeps one contact's checked flag, its name colour and the shared selected-count label in step
 * when that contact's checkbox changes, capping selection at 20 contacts across the adapter's
 * shared contactList.
 */
package app.addfriend.listener;

import android.text.Html;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import app.assist.core.model.ContactItem;

import com.lib.accessibility.activity.addfriend.MailListAddActivity;
import com.solradex.tuoke.R;

public class MailListCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final MailListAddActivity.ContactAdapter owner;

    public final MailListAddActivity.ContactAdapter.ViewHolder holder;

    public final ContactItem contact;

    public MailListCheckListener(MailListAddActivity.ContactAdapter owner, MailListAddActivity.ContactAdapter.ViewHolder holder, ContactItem contact) {
        this.owner = owner;
        this.holder = holder;
        this.contact = contact;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
        if (isCheck) {
            int isCount = 0;
            for (ContactItem contact : owner.contactList) {
                if (contact.checked) {
                    isCount++;
                }
            }
            // If the flag is already set, the count already includes this contact, so only more
            // than 20 rejects; otherwise 20 already selected rejects. Example: with 19 others
            // checked the new one is accepted and the label shows 20; with 20 checked the next box
            // is unchecked again.
            if (contact.checked ? isCount > 20 : isCount >= 20) {
                // Unchecking fires the box's change listeners again with false, which recolours
                // the name gray and recounts.
                holder.checkBox.setChecked(false);
            } else {
                holder.nameText.setTextColor(ContextCompat.getColor(owner.activity.context, R.color.themeColor));
                owner.activity.selectedCountText.setText(Html.fromHtml(String.format("已选<font color='#33CA90'>%s</font>，一次最多20人", String.valueOf(isCount == owner.contactList.size() ? isCount : ++isCount))));
                contact.checked = true;
            }
        } else {
            holder.nameText.setTextColor(ContextCompat.getColor(owner.activity.context, R.color.gray_5e));
            contact.checked = false;
            // Recounts after clearing this contact's flag, so the label leaves it out.
            int isCount = 0;
            for (ContactItem contact : owner.contactList) {
                if (contact.checked) {
                    isCount++;
                }
            }
            owner.activity.selectedCountText.setText(Html.fromHtml(String.format("已选<font color='#33CA90'>%s</font>，一次最多20人", String.valueOf(isCount))));
        }
    }

}
