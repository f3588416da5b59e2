/*
 * Shows a ListView with one row per chat jid from GroupStore and rebuilds its adapter on every
 * resume. Each row is a ViewHolder whose ContactRow shows the display name that ChatStore gives
 * for the jid's cached contact. After the name is set, FragmentThemeHelper is called for the
 * holder and for its row.
 */
package com.yo.conversationslist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mivivio.newtheme.FragmentThemeHelper;
import com.mivivio.whatsappdelegate.ConversationsFragmentDelegate;

import app.ui.ChatJid;
import app.ui.ChatStore;
import app.ui.ContactCache;
import app.ui.Fragment;
import app.ui.GroupStore;

/**
 * The chat list: a row for each chat in the app's chat stores, most recent first.
 */
public class ConversationsFragment extends Fragment {
    public ConversationsFragmentDelegate conversationsFragmentDelegate;
    public ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        conversationsFragmentDelegate = new ConversationsFragmentDelegate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(inflater.getContext());
        return listView;
    }

    @Override
    public void onResume() {
        // A fresh adapter on each resume makes the list reflect the jids as they are at that
        // moment. The layout id 0 is never used, because getView builds its own rows.
        listView.setAdapter(new ArrayAdapter<ChatJid>(getContext(), 0, GroupStore.getInstance().getChatJids()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row's holder comes back from the tag that the ViewHolder constructor
                // sets on itemView.
                ViewHolder holder = convertView == null ? new ViewHolder(getContext()) : (ViewHolder) convertView.getTag();
                holder.contactRow.nameView.setText(ChatStore.getInstance().getDisplayName(
                        ContactCache.getInstance().getContact(getItem(position)), -1, false, true));
                // Both theme hooks run on every bind, so a recycled row is themed again after its
                // name changes.
                FragmentThemeHelper.onFragmentViewHolderUpdated(ConversationsFragment.this, holder);
                FragmentThemeHelper.OnContactRowContainerUpdated(ConversationsFragment.this, holder, holder.contactRow);
                return holder.itemView;
            }
        });
    }
}
