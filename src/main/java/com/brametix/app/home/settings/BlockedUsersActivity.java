/*
 * Copies the signed-in user's blocked users, from AppUser.currentFetched, into a local list. That
 * list goes to a BlockedUsersAdapter, which also receives this activity, and the adapter is shown
 * in a vertical RecyclerView. getDialogParent gives the root view for dialogs.
 */
package com.brametix.app.home.settings;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.list.BlockedUsersAdapter;
import app.model2.AppUser;

import com.brametix.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the users the current user blocked.
 */
public class BlockedUsersActivity extends AppCompatActivity {
    public AppUser currentUser;
    /**
     * The same list object the adapter receives, so changes to it are seen by the adapter.
     */
    public List<AppUser> users = new ArrayList<>();
    public BlockedUsersAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blocked_users);
        currentUser = AppUser.currentFetched();
        // When the blocked users field is unset, this returns null and the list stays empty.
        if (currentUser.getBlockedUsers() != null) {
            users.addAll(currentUser.getBlockedUsers());
        }
        adapter = new BlockedUsersAdapter(this, users);
        RecyclerView recyclerView = findViewById(R.id.blocked_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /** The screen's root, where a tapped user's dialog opens. */
    public ViewGroup getDialogParent() {
        return findViewById(R.id.blocked_root);
    }
}
