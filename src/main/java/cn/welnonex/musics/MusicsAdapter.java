/*
 * Shows a list of Music as rows with the author name on alternating backgrounds and forwards taps
 * and long presses to a MusicClickListener with that row's Music. The caller replaces the whole
 * list through setMusicList, which triggers a full redraw.
 */
package cn.welnonex.musics;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.zhiyin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Musics adapter.
 *
 */
public class MusicsAdapter extends RecyclerView.Adapter<MusicsAdapter.MusicViewHolder> {
    /**
     * Used only to load the row background drawables.
     */
    private Context context;
    private MusicClickListener clickListener;
    private List<Music> musicList;

    /**
     * Instantiates a new Musics adapter.
     *
     * @param clickListener the click listener
     */
    public MusicsAdapter(Context context, MusicClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
        musicList = new ArrayList<>();
    }

    /**
     * Sets music list.
     *
     * @param musicList the music list
     */
    public void setMusicList(@NonNull List<Music> musicList) {
        // Keeps the caller's list by reference instead of copying it.
        this.musicList = musicList;
        // With no per-item diff, every visible row is rebound.
        notifyDataSetChanged();
    }

    /**
     * Gets music.
     *
     * @param position the position
     * @return the music
     */
    public Music getMusic(int position) {
        // Throws IndexOutOfBoundsException when position is outside the current list.
        return musicList.get(position);
    }

    @Override
    public MusicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_music, parent, false);
        return new MusicViewHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(MusicViewHolder holder, int position) {
        // Captured as final so the listeners made during this bind act on the Music now at this
        // position.
        final Music music = musicList.get(position);
        holder.aim_name.setText(music.getAuthorName());
        // Set on every bind, replacing the listener of whatever row this recycled holder showed
        // before.
        holder.aim_root_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onMusicClick(music);
                }
            }
        });
        holder.aim_root_linear.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (clickListener != null) {
                    clickListener.onRenameOrDelClicked(music);
                }
                // Returning true consumes the long press, so lifting the finger does not also fire
                // the click listener.
                return true;
            }
        });
        // Even positions (0, 2, 4) get one drawable and odd ones the other, giving stripes; it is
        // set on every bind because a recycled holder keeps its old background.
        if (position % 2 == 0) {
            holder.aim_root_linear.setBackground(context.getResources().getDrawable(R.drawable.selector_item_type_5));
        } else {
            holder.aim_root_linear.setBackground(context.getResources().getDrawable(R.drawable.selector_item_type_6));
        }
    }

    @Override
    public int getItemCount() {
        return musicList.size();
    }

    /**
     * The interface Music click listener.
     */
    public interface MusicClickListener {
        /**
         * On Music click.
         *
         * @param music the music
         */
        void onMusicClick(Music music);

        /**
         * Called when a row is long-pressed.
         */
        void onRenameOrDelClicked(Music music);
    }

    /**
     * Finds the row root and the name label once, when the holder is created.
     */
    static class MusicViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout aim_root_linear;
        public TextView aim_name;

        public MusicViewHolder(View itemView, final MusicClickListener clickListener) {
            super(itemView);
            aim_root_linear = itemView.findViewById(R.id.aim_root_linear);
            aim_name = itemView.findViewById(R.id.aim_name);

            aim_root_linear.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                    }
                }
            });

        }
    }
}
