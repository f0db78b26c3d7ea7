/*
 * Lists file items in a RecyclerView with a shortened name and a readable size. Row taps, long
 * presses and taps on the size text go to an Item1ClickListener. ExtractAdapter1 keeps its own
 * copy of the list, but setFileItemList here stores the caller's list itself. So getFileItem,
 * getItemCount and binding all read that shared list.
 */
package cn.welnonex.exctractor;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhiyin.R;

import java.util.ArrayList;
import java.util.List;

public class ExtractAdapter2 extends RecyclerView.Adapter<ExtractAdapter2.FileItemViewHolder> {
    private List<FileItem> fileItemList;
    private Item1ClickListener clickListener;
    private Context context;

    public ExtractAdapter2(Context context, Item1ClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
        fileItemList = new ArrayList<>();
    }

    public void setFileItemList(@NonNull List<FileItem> fileItems) {
        // The reference is kept, not copied. Any later change the caller makes to the list is read
        // on the next bind or count, but the view only refreshes after a notify call.
        fileItemList = fileItems;
        notifyDataSetChanged();
    }

    /**
     * Returns the item at a position in the shared list. A position out of range throws
     * IndexOutOfBoundsException, as List.get does.
     */
    public FileItem getFileItem(int position) {
        return fileItemList.get(position);
    }

    @Override
    public FileItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_extractor_tab2_item,parent,false);
        return new FileItemViewHolder(view,clickListener);
    }

    @Override
    public void onBindViewHolder(FileItemViewHolder holder, final int position) {
        final FileItem fileItem = fileItemList.get(position);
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
                // row click.
                return true;
            }
        });
        // The size text also serves as the delete control. Tapping it reports onDeleteClicked with
        // the item and the position captured at bind time.
        holder.aeti_filesize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.onDeleteClicked(fileItem, position);
            }
        });

        String name = fileItem.getFileName();
        // Uses the same shortening as the convert list: the first 16 characters, then "...-" and
        // the extension from the last dot. When there is no dot the substring call throws and the
        // first 18 characters are used.
        if (name.length() > 20) {
            try {
                name = name.substring(0, 16) + "...-"
                        + name.substring(name.lastIndexOf('.') , name.length());
            } catch (Exception e) {
                try { name = name.substring(0, 18); } catch (Exception e2) { }
            }
        }
        holder.aeti_filename.setText(name);

        // Whole kilobytes come from integer division, then M or G with one decimal once the value
        // is strictly above 1. For example, 2,000,000,000 bytes is 1953125K, about 1907M, and
        // shows as 1.9G.
        long size = fileItem.getFileLen()/1024;//K
        float sizeM = (float)size/1024;
        float sizeG = sizeM/1024;
        if (sizeG > 1)
            holder.aeti_filesize.setText(String.format("%.1f",sizeG)+"G");
        else if (sizeM > 1)
            holder.aeti_filesize.setText(String.format("%.1f",sizeM)+"M");
        else
            holder.aeti_filesize.setText(size+"K");
    }

    @Override
    public int getItemCount() {
        return fileItemList.size();
    }



    static class FileItemViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout aeti_root_linear;
        public TextView aeti_filename;
        public TextView aeti_filesize;
        public FileItemViewHolder(View itemView, final Item1ClickListener clickListener) {
            super(itemView);
            aeti_root_linear = itemView.findViewById(R.id.aeti_root_linear);
            aeti_filename = itemView.findViewById(R.id.aeti_filename);
            aeti_filesize = itemView.findViewById(R.id.aeti_filesize);

            aeti_root_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) { }
                }
            });
        }
    }

    public interface Item1ClickListener {
        void onFileItemClick(FileItem item, int position);
        void onDeleteClicked(FileItem item, int position);
        void onRenameOrDelClicked(FileItem item, int position);
    }
}
