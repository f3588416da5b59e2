/*
 * Builds the contact picker's rows off the UI thread from contact, frequent, pinned, recent, group
 * and invite sources. buildContactList fills separate buckets in a fixed order. seenJids lets a
 * later bucket skip a jid an earlier one already claimed, and rejectedJids stops a jid that failed
 * isSelectable from being tried again. It then sorts the buckets and flattens them into section
 * headers and contact rows, publishes a copy before invites are gathered and returns the full
 * list. Both result callbacks reach the fragment only through a weak reference and only while it
 * is added.
 */
package app.ui;

import android.content.Context;

import com.mivivio.whatsappdelegate.ContactPickerFragmentDelegate;
import com.whatsapp.jid.Jid;
import com.whatsapp.jid.UserJid;
import com.yo.R;
import com.yo.contact.picker.ContactPickerFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ContactPickerLoadTask extends BackgroundTask {
    /**
     * A weak reference, so the task does not hold the fragment from garbage collection; each use
     * checks for null and for isAdded.
     */
    public final WeakReference<ContactPickerFragment> fragmentRef;
    public final String query;
    /**
     * Null means no search. That decides whether the status row can appear, whether invites are
     * gathered and which empty message is shown.
     */
    public final ArrayList searchTokens;
    public final List<ContactEntry> contacts;
    public final List<ContactEntry> frequentContacts;
    public final List<ContactEntry> groups;
    public final List<ContactEntry> nonWaContacts;
    public final HashSet<Integer> mediaTypes;
    public final ChatJid currentJid;
    /**
     * Contact jids left out of the other-contacts bucket unless includeExcluded is set.
     */
    public final Set excludedJids;
    public final boolean recentChatsMode;
    public final boolean forwardMode;
    public final boolean callMode;
    public final boolean shareMode;
    public final boolean groupsOnly;
    public final boolean searchInvites;
    public final boolean includeExcluded;
    public final boolean searchGroups;
    public final boolean sendMode;
    public final boolean hideStatus;
    public final boolean statusEnabled;
    public final boolean checkBlocked;
    /**
     * When set, frequent chats and other contacts are skipped, pinned chats are not gathered, and
     * a titled header goes first.
     */
    public boolean disappearingMode;
    /**
     * In seconds; only 86400, 604800 and 7776000 get a label, and any other value leaves the label
     * empty.
     */
    public int disappearingDuration;
    public final AbProps abProps;
    public final SortKey sortKey;
    public final ContactCache contactCache;
    public final ChatStore chatStore;
    public final ChatFilter chatFilter;
    public final PinnedChatsStore pinnedChats;
    public final ContactManager contactManager;
    public final GroupStore groupStore;

    public ContactPickerLoadTask(ContactCache contactCache, ContactManager contactManager, ChatStore chatStore, ContactPickerFragment contactPickerFragment, ChatFilter chatFilter, SortKey sortKey, GroupStore groupStore, AbProps abProps, ChatJid currentJid, PinnedChatsStore pinnedChatsStore, String query, HashSet<Integer> mediaTypes, List searchTokens, List<ContactEntry> contactList, List<ContactEntry> frequentList, List<ContactEntry> groupList, List<ContactEntry> nonWaList, Set excludedJids, int disappearingDuration, boolean recentChatsMode, boolean forwardMode, boolean callMode, boolean shareMode, boolean groupsOnly, boolean searchInvites, boolean includeExcluded, boolean searchGroups, boolean sendMode, boolean hideStatus, boolean statusEnabled, boolean checkBlocked, boolean disappearingMode) {
        this.fragmentRef = new WeakReference<>(contactPickerFragment);
        this.query = query;
        // Copied, so later changes to the caller's list do not affect this run; the other lists
        // are kept by reference.
        this.searchTokens = searchTokens == null ? null : new ArrayList<>(searchTokens);
        this.contacts = contactList;
        this.frequentContacts = frequentList;
        this.groups = groupList;
        this.nonWaContacts = nonWaList;
        this.mediaTypes = mediaTypes;
        this.currentJid = currentJid;
        this.excludedJids = excludedJids;
        this.recentChatsMode = recentChatsMode;
        this.forwardMode = forwardMode;
        this.callMode = callMode;
        this.shareMode = shareMode;
        this.groupsOnly = groupsOnly;
        this.searchInvites = searchInvites;
        this.includeExcluded = includeExcluded;
        this.searchGroups = searchGroups;
        this.sendMode = sendMode;
        this.hideStatus = hideStatus;
        this.statusEnabled = statusEnabled;
        this.checkBlocked = checkBlocked;
        this.disappearingMode = disappearingMode;
        this.disappearingDuration = disappearingDuration;
        this.abProps = abProps;
        this.sortKey = sortKey;
        this.contactCache = contactCache;
        this.chatStore = chatStore;
        this.chatFilter = chatFilter;
        this.pinnedChats = pinnedChatsStore;
        this.contactManager = contactManager;
        this.groupStore = groupStore;
    }

    @Override
    public Object buildContactList(Object[] params) {
        // items is the flat row list that is returned. The buckets below are filled first and
        // merged into it only after sorting.
        ArrayList items = new ArrayList();
        ArrayList<ContactEntry> frequentChats = new ArrayList<>();
        ArrayList<ContactEntry> pinnedEntries = new ArrayList<>();
        ArrayList<ContactEntry> recentChats = new ArrayList<>();
        ArrayList<ContactEntry> otherContacts = new ArrayList<>();
        ArrayList<ContactEntry> groupChats = new ArrayList<>();
        ArrayList<ContactEntry> invites = new ArrayList<>();
        // seenJids holds each jid already placed or refused, and rejectedJids holds those that
        // isSelectable refused.
        HashSet<Jid> seenJids = new HashSet<>();
        HashSet<Jid> rejectedJids = new HashSet<>();
        HashSet<Integer> types = this.mediaTypes;
        // Media types 42 and 43 require the known-contact check in isSelectable
        boolean skipContactCheck = true;
        // An empty set leaves skipContactCheck true, and any 42 or 43 turns it false.
        for (Integer type : types) {
            if (type == 42 || type == 43) {
                skipContactCheck = false;
                break;
            }
        }
        boolean searchGroups = this.searchGroups;
        // waSections needs both searchGroups and the abProps flag; it changes the comparator, the
        // headers and how invites are grouped.
        boolean waSections = searchGroups && this.abProps.isEnabled(691);
        boolean shareMode = this.shareMode;
        // Frequent, pinned and recent buckets are built only in one of these five modes; otherwise
        // only groups, other contacts and invites can appear.
        if (shareMode || this.forwardMode || this.sendMode || this.callMode || this.recentChatsMode) {
            boolean disappearing = this.disappearingMode;
            if (!disappearing) {
                for (ContactEntry entry : this.frequentContacts) {
                    Jid jid = entry.getJid(ChatJid.class);
                    // A jid is marked seen before isSelectable runs, so a refused jid ends up in
                    // both sets.
                    if (jid != null && !seenJids.contains(jid) && !rejectedJids.contains(jid)
                            && this.chatStore.matches(entry, this.searchTokens, true) && JidUtils.isSupported(entry.getContactJid())) {
                        seenJids.add(jid);
                        if (isSelectable(entry, skipContactCheck)) {
                            frequentChats.add(entry);
                            continue;
                        }
                        rejectedJids.add(jid);
                    }
                }
            }
            List<ContactEntry> allContacts = this.contacts;
            // Sized to the list with load factor 1.0, so filling it with every contact does not
            // resize it.
            HashMap<Jid, ContactEntry> contactsByJid = new HashMap<>(allContacts.size(), 1.0F);
            // Walk backwards so the first entry for a jid wins
            ListIterator<ContactEntry> iterator = allContacts.listIterator(allContacts.size());
            while (iterator.hasPrevious()) {
                ContactEntry entry = iterator.previous();
                contactsByJid.put(entry.getJid(ChatJid.class), entry);
            }
            if (!disappearing) {
                for (ChatJid jid : this.pinnedChats.getPinnedJids()) {
                    if (!seenJids.contains(jid) && !rejectedJids.contains(jid)) {
                        boolean forwardMode = this.forwardMode;
                        // In share or forward mode pinned groups are left out; in other modes
                        // every pinned chat is considered.
                        if (!shareMode && !forwardMode || !JidUtils.isGroup(jid)) {
                            ContactEntry entry = contactsByJid.get(jid);
                            // Pinned chats missing from the contact list fall back to the contact
                            // cache.
                            if (entry == null) {
                                entry = this.contactCache.getContact(jid);
                            }
                            if (this.chatStore.matches(entry, this.searchTokens, true) && JidUtils.isSupported(jid)) {
                                seenJids.add(jid);
                                if (isSelectable(entry, skipContactCheck)) {
                                    pinnedEntries.add(entry);
                                    continue;
                                }
                                rejectedJids.add(jid);
                            }
                        }
                    }
                }
            }
            for (ChatJid jid : this.groupStore.getChatJids()) {
                // Group jids are dropped here when shareMode, statusEnabled or forwardMode is set.
                // The cancellation check sits inside this branch, so it is reached only for chats
                // that pass this test.
                if (!shareMode && !this.statusEnabled && !this.forwardMode || !JidUtils.isGroup(jid)) {
                    if (!seenJids.contains(jid) && !rejectedJids.contains(jid)) {
                        ContactEntry entry = contactsByJid.get(jid);
                        if (entry == null) {
                            entry = this.contactCache.getContact(jid);
                        }
                        // Unlike the frequent and pinned buckets, this one also requires the
                        // entry's app-user flag.
                        if (this.chatStore.matches(entry, this.searchTokens, true) && entry.isWhatsAppUser && JidUtils.isSupported(jid)) {
                            seenJids.add(jid);
                            if (isSelectable(entry, skipContactCheck)) {
                                recentChats.add(entry);
                            } else {
                                rejectedJids.add(jid);
                            }
                        }
                    }
                    if (isCancelled()) {
                        // At this point items is still empty, so a cancelled run returns a result
                        // with no rows.
                        return new ContactPickerResult(new ArrayList(items), this.searchTokens);
                    }
                }
            }
        }
        if (isCancelled()) {
            return new ContactPickerResult(new ArrayList(items), this.searchTokens);
        }
        // Group search runs only when searchGroups is set and there is at least one token,
        // whatever the mode.
        if (searchGroups) {
            ArrayList tokens = this.searchTokens;
            if (tokens != null && !tokens.isEmpty()) {
                for (ContactEntry entry : this.groups) {
                    Jid jid = entry.getJid(ChatJid.class);
                    if (jid != null && !seenJids.contains(jid) && !rejectedJids.contains(jid)
                            && this.chatStore.matches(entry, tokens, true) && !JidUtils.isRestricted(jid)) {
                        seenJids.add(jid);
                        if (isSelectable(entry, skipContactCheck)) {
                            groupChats.add(entry);
                        } else {
                            rejectedJids.add(jid);
                        }
                    }
                    if (isCancelled()) {
                        return new ContactPickerResult(new ArrayList(items), tokens);
                    }
                }
            }
        }
        if (isCancelled()) {
            return new ContactPickerResult(new ArrayList(items), this.searchTokens);
        }
        boolean groupsOnly = this.groupsOnly;
        // In groupsOnly mode, group entries come straight from the main contact list; they are not
        // marked seen and are not passed through isSelectable.
        if (groupsOnly) {
            for (ContactEntry entry : this.contacts) {
                if (!seenJids.contains(entry.getContactJid()) && entry.isGroup() && this.chatStore.matches(entry, this.searchTokens, true)) {
                    otherContacts.add(entry);
                }
            }
        } else {
            for (ContactEntry entry : this.contacts) {
                // Other contacts need a phone contact, must not be groups and must match the
                // tokens; they are not added to seenJids.
                if (!seenJids.contains(entry.getContactJid()) && entry.phoneContact != null && !entry.isGroup()
                        && this.chatStore.matches(entry, this.searchTokens, true)
                        && (this.includeExcluded || !this.excludedJids.contains(entry.getContactJid()))) {
                    Jid jid = entry.getContactJid();
                    // Broadcast and status jids never appear in this bucket.
                    if (!JidUtils.isBroadcast(jid) && !JidUtils.isStatus(jid) && isSelectable(entry, skipContactCheck)) {
                        otherContacts.add(entry);
                    }
                }
            }
        }
        if (isCancelled()) {
            return new ContactPickerResult(new ArrayList(items), this.searchTokens);
        }
        SortKey sortKey = this.sortKey;
        ChatStore chatStore = this.chatStore;
        ChatFilter chatFilter = this.chatFilter;
        Collections.sort(recentChats, new ContactComparator(chatStore, chatFilter, sortKey));
        // Pinned entries go in front after the sort, in pin order, so pins stay first whatever the
        // sort key says.
        recentChats.addAll(0, pinnedEntries);
        // Runs after the pinned entries are merged in, so it covers them as well.
        ContactPickerFragmentDelegate.removeMyMessageConversation(recentChats);
        if (isCancelled()) {
            return new ContactPickerResult(new ArrayList(items), this.searchTokens);
        }
        // Neither comparator for other contacts takes the sort key used for recent chats.
        Collections.sort(otherContacts, waSections ? new WaContactComparator(chatStore, chatFilter) : new ContactComparator(chatStore, chatFilter));
        // Headers are added only while the fragment is still added, but contact rows are added
        // regardless.
        WaFragment fragment = this.fragmentRef.get();
        boolean disappearing = this.disappearingMode;
        if (!disappearing) {
            ContactPickerFragmentDelegate.removeMyMessageConversation(frequentChats);
            if (!frequentChats.isEmpty() && fragment != null && fragment.isAdded()) {
                items.add(new SectionHeaderItem(fragment.getString(R.string.contact_picker_section_frequent_chats)));
            }
            for (ContactEntry entry : frequentChats) {
                items.add(new ContactItem(entry));
            }
        }
        if (!recentChats.isEmpty() && fragment != null && fragment.isAdded()) {
            items.add(new SectionHeaderItem(fragment.getString(R.string.contact_picker_section_recent_chats)));
        }
        for (ContactEntry entry : recentChats) {
            items.add(new ContactItem(entry));
        }
        if (!disappearing) {
            if (fragment != null && fragment.isAdded() && !otherContacts.isEmpty()) {
                // With waSections the contacts header shows whenever there are other contacts.
                // Without it, the header appears only when frequent or recent chats sit above; for
                // example, with neither, the contacts show with no header.
                if (waSections) {
                    items.add(new SectionHeaderItem(fragment.getString(R.string.contact_picker_section_contacts_on_whatsapp)));
                } else if (!frequentChats.isEmpty() || !recentChats.isEmpty()) {
                    items.add(new SectionHeaderItem(fragment.getString(R.string.contact_picker_section_other_contacts)));
                }
            }
            for (ContactEntry entry : otherContacts) {
                items.add(new ContactItem(entry));
            }
        }
        if (!groupChats.isEmpty() && fragment != null && fragment.isAdded()) {
            items.add(new SectionHeaderItem(fragment.getString(waSections ? R.string.contact_picker_section_groups_on_whatsapp
                    : R.string.contact_picker_section_groups)));
        }
        for (ContactEntry entry : groupChats) {
            items.add(new ContactItem(entry));
        }
        // The status row needs share, forward or send mode, a current chat that is not status, no
        // search, and hideStatus off.
        if ((shareMode || this.forwardMode || this.sendMode) && !JidUtils.isStatus(this.currentJid) && this.searchTokens == null && !this.hideStatus) {
            // The status row is offered only when every media type is one that can be posted to status
            boolean statusAllowed = !types.isEmpty();
            // An empty types set leaves statusAllowed false, so no status row is added.
            for (Integer type : types) {
                if (type != 1 && type != 3 && type != 13 && type != 0 && type != 25
                        && type != 27 && type != 28 && type != 29 && type != 32) {
                    statusAllowed = false;
                    break;
                }
            }
            if (statusAllowed) {
                ContactEntry status = this.contactCache.getContact(StatusBroadcastJid.INSTANCE);
                // Both inserts use index 0, so the order becomes status header, status row, then
                // everything built before.
                items.add(0, new ContactItem(status));
                if (this.statusEnabled && fragment != null && fragment.isAdded()) {
                    items.add(0, new SectionHeaderItem(fragment.getString(R.string.contact_picker_section_status)));
                }
            }
        }
        // The title goes to index 0, above any status rows. A null context leaves durationText
        // empty, and the title is still formatted and added.
        if (disappearing && fragment != null) {
            Context context = fragment.getContext();
            int duration = this.disappearingDuration;
            String durationText = "";
            if (context != null) {
                // For example, 604800 seconds is seven days and selects the seven-day label, while
                // 3600 matches no branch and leaves the label empty.
                if (duration == 86400) {
                    durationText = context.getString(R.string.ephemeral_setting_24_hours);
                } else if (duration == 604800) {
                    durationText = context.getString(R.string.ephemeral_setting_seven_days);
                } else if (duration == 7776000) {
                    durationText = context.getString(R.string.ephemeral_setting_90_days);
                }
            }
            String title = fragment.getFormattedString(R.string.dm_multi_select_ddm_chat_picket_title, new Object[]{durationText});
            items.add(0, new SectionHeaderItem(title));
        }
        ArrayList tokens = this.searchTokens;
        // Publishes a copy of the rows built so far, before invites are gathered; updateList
        // delivers the first element of a published array.
        super.progressHandler.publish(new ContactPickerResult[]{new ContactPickerResult(new ArrayList(items), tokens)});
        // Keyed by display name in NameComparator order, so entries with the same name collect
        // under one key.
        TreeMap<String, List<ContactEntry>> invitesByName = new TreeMap<>(new NameComparator(chatFilter));
        // Invites are gathered when waSections is set, or when searchGroups or searchInvites is
        // set and there is at least one token.
        if (waSections || (searchGroups || this.searchInvites) && tokens != null && !tokens.isEmpty()) {
            for (ContactEntry entry : this.nonWaContacts) {
                if (!entry.isWhatsAppUser && !seenJids.contains(entry.getJid(ChatJid.class)) && chatStore.matches(entry, tokens, true)) {
                    // Marking the jid seen means a jid repeated in nonWaContacts becomes one
                    // invite.
                    seenJids.add(entry.getJid(ChatJid.class));
                    invites.add(entry);
                    String name = chatStore.getDisplayName(entry, -1, false, true);
                    List<ContactEntry> sameName = invitesByName.get(name);
                    if (sameName == null) {
                        sameName = new ArrayList<>();
                    }
                    sameName.add(entry);
                    // A new list needs this put; for an existing list it stores the same list
                    // again.
                    invitesByName.put(name, sameName);
                }
            }
        }
        if (!isCancelled()) {
            if (!invites.isEmpty() && fragment != null && fragment.isAdded()) {
                items.add(new SectionHeaderItem(fragment.getString(R.string.contact_picker_section_invite_to_whatsapp)));
            }
            if (waSections) {
                // With waSections each name gives one row holding all its entries, in name order.
                // For example, two entries named Sam give one row led by the first one found.
                for (Map.Entry<String, List<ContactEntry>> entry : invitesByName.entrySet()) {
                    List<ContactEntry> value = entry.getValue();
                    items.add(new InviteContactItem(value.get(0), value));
                }
            } else {
                // Otherwise each invite gets its own row in nonWaContacts order, carrying every
                // entry of that name. Two entries named Sam give two rows that share one list.
                for (ContactEntry entry : invites) {
                    // The lookup uses the same display name that the keys came from.
                    List<ContactEntry> sameName = invitesByName.get(chatStore.getDisplayName(entry, -1, false, true));
                    if (sameName != null) {
                        items.add(new InviteContactItem(entry, sameName));
                    }
                }
            }
            // The empty message is added only when no header or row was added. With tokens it
            // quotes the query; without them the text depends on groupsOnly.
            if (items.isEmpty() && fragment != null && fragment.isAdded()) {
                String message = tokens != null ? fragment.getFormattedString(R.string.search_no_results, this.query)
                        : fragment.getString(groupsOnly ? R.string.contact_picker_no_wa_groups
                        : R.string.contact_picker_no_wa_contacts);
                items.add(new EmptyMessageItem(message));
            }
            // With waSections and a search, a closing More header is added, even after an empty
            // message.
            if (waSections && fragment != null && fragment.isAdded() && tokens != null) {
                items.add(new SectionHeaderItem(fragment.getString(R.string.more)));
            }
        }
        // If cancelled after publishing, the invite rows and empty message are missing from this
        // result.
        return new ContactPickerResult(new ArrayList(items), tokens);
    }

    /**
     * Refuses an entry when the contact check is active and contactManager.isKnownContact is true
     * for its user jid. In send, forward or share mode with checkBlocked, it also refuses an entry
     * that is not a saved contact and that BlockChecker reports as blocked. For example, with
     * skipContactCheck false and a known jid, it returns false before any block check.
     */
    public final boolean isSelectable(ContactEntry contactEntry, boolean skipContactCheck) {
        // Groups use the entry's userJid field; other entries resolve a UserJid, and a null one
        // passes the first test.
        UserJid userJid = contactEntry.isGroup() ? contactEntry.userJid : (UserJid) contactEntry.getJid(UserJid.class);
        if (skipContactCheck || userJid == null || !this.contactManager.isKnownContact(userJid)) {
            if (this.checkBlocked && (this.sendMode || this.forwardMode || this.shareMode)) {
                UserJid contactJid = (UserJid) contactEntry.getJid(UserJid.class);
                if (!ContactUtils.isSavedContact(this.abProps, contactJid) && new BlockChecker(this.contactManager, contactJid).isBlocked()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void applyList(Object result) {
        // Clears the fragment's loadTask before delivering, so the fragment drops its hold on this
        // finished task; if the fragment is gone or detached, the result is dropped.
        ContactPickerResult contactPickerResult = (ContactPickerResult) result;
        ContactPickerFragment contactPickerFragment = this.fragmentRef.get();
        if (contactPickerFragment != null && contactPickerFragment.isAdded()) {
            contactPickerFragment.loadTask = null;
            contactPickerFragment.onContactsLoaded(contactPickerResult);
        }
    }

    @Override
    public void updateList(Object[] values) {
        // Only the first published result is delivered, and loadTask is left as it is, unlike in
        // applyList.
        ContactPickerResult[] results = (ContactPickerResult[]) values;
        ContactPickerFragment contactPickerFragment = this.fragmentRef.get();
        if (contactPickerFragment != null && contactPickerFragment.isAdded()) {
            contactPickerFragment.onContactsLoaded(results[0]);
        }
    }
}
