/*
 * Shows a list of files as rows with their name and a size in Kb or Mb, alternating two row
 * backgrounds. The list is replaced whole through setMusicList, and the activity reads entries
 * back by index with getItemAt and getItemCount. Taps and long presses on a row are passed to the
 * MusicClickListener together with the File at that row's position.
 */
package cn.welnonex.audiorecord.audioplayer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhiyin.R;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AudiosAdapter extends RecyclerView.Adapter<AudiosAdapter.MusicViewHolder> {
    private Context       context;
    private List<File>    musicList;
    private MusicClickListener clickListener;
    DecimalFormat decimalFormat = new DecimalFormat(".00");
    public AudiosAdapter(Context context,MusicClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
        // Starts with an empty list, so getItemCount is 0 until setMusicList is first called.
        musicList = new ArrayList<>();
    }

    /**
     * Keeps the caller's list reference as given and redraws all rows, without sending any
     * per-item change notice.
     */
    public void setMusicList(@NonNull List<File> musics) {
        this.musicList = musics;
        notifyDataSetChanged();
    }

    @Override
    public MusicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_audio, parent, false);
        return new MusicViewHolder(v, clickListener);
    }

    @Override
    public void onBindViewHolder(final MusicViewHolder holder, final int position) {
        final String name = musicList.get(position).getName();
        final long fileSize = musicList.get(position).length();
        String sizeText;
        // Sizes under 1024 KB show whole kilobytes, truncated; larger ones show megabytes with two
        // decimals. 1536 bytes gives 1.5 and shows "1Kb". 3145728 bytes gives 3072 KB, which
        // becomes 3.0 MB and shows "3.00Mb".
        float fileSizeF = fileSize /1024f;
        if(fileSizeF < 1024){
            sizeText = (int) (fileSizeF) + "Kb";
        }else{
            sizeText = decimalFormat.format(fileSizeF/1024f) + "Mb";
        }
        holder.aia_name.setText(name);
        holder.aia_size.setText(sizeText);
        // The listeners capture the position at bind time and read musicList only when clicked, so
        // they act on whatever file holds that index in the current list.
        holder.aia_root_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickListener!=null){
                    clickListener.onMusicClick(musicList.get(position));
                }
            }
        });
        holder.aia_root_linear.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(clickListener!=null){
                    clickListener.onRenameOrDelClicked(musicList.get(position));
                }
                // Returning true consumes the long press, so it is not also handled as a tap.
                return true;
            }
        });
        // Even and odd positions alternate between two background selectors.
        if(position%2 == 0){
            holder.aia_root_linear.setBackground(context.getResources().getDrawable(R.drawable.selector_item_type_5));
        }else{
            holder.aia_root_linear.setBackground(context.getResources().getDrawable(R.drawable.selector_item_type_6));
        }
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside the list, which means any index at all
     * when the list is empty.
     */
    public File getItemAt(int itemPosition){
        return musicList.get(itemPosition);
    }

    @Override
    public int getItemCount() {
        return musicList.size();
    }

    static class MusicViewHolder extends RecyclerView.ViewHolder {
        public TextView  aia_name,aia_size;
        public RelativeLayout aia_root_linear;

        public MusicViewHolder(View v, MusicClickListener clickListener) {
            super(v);
            aia_root_linear = v.findViewById(R.id.aia_root_linear);
            aia_name = v.findViewById(R.id.aia_name);
            aia_size = v.findViewById(R.id.aia_size);

        }
    }

    /**
     * The adapter checks that its listener is non-null before calling either method.
     */
    public interface MusicClickListener{
        void onMusicClick(File file);
        void onRenameOrDelClicked(File file);
    }

}
