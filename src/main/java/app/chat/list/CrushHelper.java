package app.chat.list;

import androidx.recyclerview.widget.RecyclerView;

import app.crush.listeners.ChatFragment;

/**
 * The encounter cards' adapter as its click listeners see it: the fragment the cards are in.
 */
public abstract class CrushHelper extends RecyclerView.Adapter<EncounterAdapter.EncounterViewHolder> {
    public ChatFragment fragment;
}
