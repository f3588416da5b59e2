/*
 * Builds a search field above a ListView and reloads the list through load() when the activity is
 * created and after every edit of the search text. load() cancels the previous
 * ContactPickerLoadTask and sorts the ContactManager entries into buckets. It then resolves
 * frequent chats through the contact cache, reads its mode flags from the fragment arguments and
 * starts a new task, passing itself as one argument. onContactsLoaded shows a result's items as
 * one-line rows.
 */
package com.yo.contact.picker;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.whatsapp.jid.Jid;
import com.yo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.ui.*;

/**
 * The contact picker: a search box over the list a ContactPickerLoadTask builds.
 */
public class ContactPickerFragment extends WaFragment implements TextWatcher {
    /**
     * The most recent task, kept so the next load() can cancel it; null before the first load.
     */
    public ContactPickerLoadTask loadTask;
    EditText search;
    ListView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        search = new EditText(getContext());
        search.setHint(R.string.contact_picker_search_hint);
        search.addTextChangedListener(this);
        list = new ListView(getContext());
        root.addView(search);
        root.addView(list);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so search already exists. Its text is empty here, which gives a
        // blank query and null search terms.
        load();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit reloads: typing two characters starts two tasks, and the second load cancels
        // the first.
        load();
    }

    void load() {
        if (loadTask != null) {
            loadTask.cancel();
        }
        Bundle a = getArguments();
        String query = search.getText().toString();
        ContactCache cache = ContactCache.getInstance();
        ContactManager contactManager = ContactManager.getInstance();
        ChatStore chatStore = ChatStore.getInstance();
        GroupStore chats = GroupStore.getInstance();
        List<ContactEntry> contacts = new ArrayList<>(), nonWa = new ArrayList<>(), groups = new ArrayList<>(), frequent = new ArrayList<>();
        // Each entry lands in exactly one of contacts or nonWa, chosen by its flag. A group entry
        // is also added to groups, so it appears in two lists.
        for (ContactEntry entry : contactManager.entries) {
            (entry.isWhatsAppUser ? contacts : nonWa).add(entry);
            if (entry.isGroup()) {
                groups.add(entry);
            }
        }
        // Frequent chats are looked up in the cache one by one, in the order getFrequentJids
        // returns them.
        for (ChatJid jid : chats.getFrequentJids()) {
            frequent.add(cache.getContact(jid));
        }
        // Missing "media_types" or "excluded" extras turn into empty sets rather than null.
        ArrayList<Integer> types = a.getIntegerArrayList("media_types");
        ArrayList<String> excludedRaw = a.getStringArrayList("excluded");
        Set<Jid> excluded = new HashSet<>();
        for (String raw : excludedRaw == null ? List.<String>of() : excludedRaw) {
            excluded.add(ChatJid.of(raw));
        }
        // A missing "jid" extra is passed as null instead of going through ChatJid.of.
        String jid = a.getString("jid");
        // Missing boolean flags read as false and a missing "disappearing_duration" reads as 0, by
        // Bundle defaults. Search terms are null for a blank query; otherwise they are the trimmed
        // query split on whitespace runs, e.g. "  ann   lee " gives ["ann", "lee"].
        loadTask = new ContactPickerLoadTask(cache, contactManager, chatStore, this, chatStore.chatFilter,
                new SortKey(chats.getChatJids()), chats, AbProps.getInstance(), jid == null ? null : ChatJid.of(jid),
                PinnedChatsStore.getInstance(), query, new HashSet<>(types == null ? List.of() : types),
                query.isBlank() ? null : Arrays.asList(query.trim().split("\\s+")),
                contacts, frequent, groups, nonWa, excluded, a.getInt("disappearing_duration"), a.getBoolean("recent_chats"),
                a.getBoolean("forward"), a.getBoolean("call"), a.getBoolean("share"), a.getBoolean("groups_only"),
                a.getBoolean("search_invites"), a.getBoolean("include_excluded"), a.getBoolean("search_groups"),
                a.getBoolean("send"), a.getBoolean("hide_status"), a.getBoolean("status_enabled"),
                a.getBoolean("check_blocked"), a.getBoolean("disappearing"));
        loadTask.execute();
    }

    /**
     * Each result replaces the whole list with a new adapter that shows every item's text in the
     * platform's simple_list_item_1 row.
     */
    public void onContactsLoaded(ContactPickerResult result) {
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, result.items));
    }
}
