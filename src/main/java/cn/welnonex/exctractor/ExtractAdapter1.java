/*
 * Shows file items in a RecyclerView, each row with a shortened name, a readable size and a
 * convert button whose colour and label reflect the item's state. Row taps, long presses and
 * button taps go to an Item1ClickListener together with the item and its bound position. The
 * adapter owns a private copy of the list. setFileItemList replaces its contents, while
 * refreshProgress, setItemConvertedTrue and setItemWaitingTrue change one item in place and ask
 * for only that row to be rebound.
 */
package cn.welnonex.exctractor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raldanix.widget.FButton;
import cn.zhiyin.R;

import java.util.ArrayList;
import java.util.List;

public class ExtractAdapter1 extends RecyclerView.Adapter<ExtractAdapter1.FileItemViewHolder> {
    private List<FileItem> fileItemList;
    private Item1ClickListener clickListener;
    private Context context;

    public ExtractAdapter1(Context context, Item1ClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
        fileItemList = new ArrayList<>();
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list do
     * not reach the adapter until this method is called again.
     */
    public void setFileItemList(@NonNull List<FileItem> fileItems) {
        fileItemList.clear();
        fileItemList.addAll(fileItems);
        notifyDataSetChanged();
    }

    @Override
    public FileItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_extractor_tab1_item,parent,false);
        return new FileItemViewHolder(view,clickListener);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(FileItemViewHolder holder, final int position) {
        final FileItem fileItem = fileItemList.get(position);
        // Listeners are attached again on every bind, so each one captures the item and position
        // of the data now shown in this recycled view.
        holder.aeti_root_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.onFileItemClick(fileItem, position);
            }
        });
        holder.aeti_root_linear.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (clickListener != null)
                    clickListener.onRenameOrDelClicked(fileItem, position);
                // Returning true consumes the long press, so releasing it does not also fire the
                // click listener.
                return true;
            }
        });
        holder.aeti_convert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.onConvertClicked(fileItem, position);
            }
        });

        String name = fileItem.getFileName();
        // Long names keep their first 16 characters plus the extension, so
        // recording_of_the_meeting.mp3 becomes recording_of_the...-.mp3. A name with no dot makes
        // lastIndexOf return -1, the substring call throws, and the first 18 characters are used
        // instead.
        if (name.length() > 20) {
            try {
                name = name.substring(0, 16) + "...-"
                        + name.substring(name.lastIndexOf('.') , name.length());
            } catch (Exception e) {
                try { name = name.substring(0, 18); } catch (Exception e2) { }
            }
        }
        holder.aeti_filename.setText(name);

        // Bytes are first cut down to whole kilobytes, and each threshold must be strictly above
        // 1. So 1048576 bytes stays "1024K", while 5,500,000 bytes gives 5371K and shows as 5.2M.
        // The decimal separator follows the default locale.
        long size = fileItem.getFileLen()/1024;//K
        float sizeM = (float)size/1024;
        float sizeG = sizeM/1024;
        if (sizeG > 1)
            holder.aeti_filesize.setText(String.format("%.1f",sizeG)+"G");
        else if (sizeM > 1)
            holder.aeti_filesize.setText(String.format("%.1f",sizeM)+"M");
        else
            holder.aeti_filesize.setText(size+"K");

        // The label is chosen in order: the converted text, or else the waiting text over the
        // not-converted text. A non-empty progress string set by refreshProgress overrides all of
        // these.
        if (fileItem.getIsConverted()) {
            holder.aeti_convert.setButtonColor(context.getResources().getColor(R.color.m_deep_sky_blue));
            holder.aeti_convert.setText(context.getString(R.string.extract_ext));
        } else {
            holder.aeti_convert.setButtonColor(context.getResources().getColor(R.color.m_music_staff_bg));
            holder.aeti_convert.setText(context.getString(R.string.extract_not_ext));
            if (fileItem.getIsWaiting())
                holder.aeti_convert.setText(context.getString(R.string.extract_waiting));
        }

        String progress = fileItem.getProgress();
        if (progress != null && !progress.equals(""))
            holder.aeti_convert.setText(progress);
    }

    /**
     * Takes a position in the current list. notifyItemChanged rebinds only that row, so the button
     * shows the new progress text.
     */
    public void refreshProgress(int position, String progress) {
        fileItemList.get(position).setProgress(progress);
        notifyItemChanged(position);
    }

    public void setItemConvertedTrue(int position) {
        fileItemList.get(position).setIsConverted(true);
        notifyItemChanged(position);
    }

    public void setItemWaitingTrue(int position) {
        fileItemList.get(position).setIsWaiting(true);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return fileItemList.size();
    }

    static class FileItemViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout aeti_root_linear;
        public TextView aeti_filename;
        public TextView aeti_filesize;
        public FButton aeti_convert;
        public FileItemViewHolder(View itemView, final Item1ClickListener clickListener) {
            super(itemView);
            aeti_root_linear = itemView.findViewById(R.id.aeti_root_linear);
            aeti_filename = itemView.findViewById(R.id.aeti_filename);
            aeti_filesize = itemView.findViewById(R.id.aeti_filesize);
            aeti_convert = itemView.findViewById(R.id.aeti_convert);
        }
    }

    public interface Item1ClickListener {
        void onFileItemClick(FileItem item, int position);
        void onConvertClicked(FileItem item, int position);
        void onRenameOrDelClicked(FileItem item, int position);
    }
}
