/*
 * Shows a list of WrapEntity values as NodeView cells in a RecyclerView, highlights one selected
 * position and passes taps to an ItemClickListener. The list, the selection and the listener are
 * static fields, so every instance shares them. Each new adapter replaces the shared list.
 * setDataList copies the given entries into that list and redraws everything.
 */
package cn.raldanix.p14_common;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.raldanix.widget.NodeView;
import cn.zhiyin.R;

import java.util.ArrayList;
import java.util.List;

public class P14Adapter1 extends RecyclerView.Adapter<P14Adapter1.ViewHolder> {

    /**
     * Static and reassigned by every constructor, so an older instance ends up reading the newest
     * adapter's list.
     */
    private static List<WrapEntity> mItemsList;
    /**
     * Starts at 1, so the second cell is highlighted until setDataList or a click changes it.
     */
    private static int selectedPos = 1;
    private static ItemClickListener mListener;

    public void setDataList(List<WrapEntity> l) {
        mItemsList.clear();
        mItemsList.addAll(l);
        this.notifyDataSetChanged();
    }

    public void setDataList(List<WrapEntity> l, int selectedPosition) {
        mItemsList.clear();
        mItemsList.addAll(l);
        // Although written through this, it sets the static field shared by all instances.
        this.selectedPos = selectedPosition;
        this.notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener listener) {
        mListener = listener;
    }

    public P14Adapter1() {
        mItemsList = new ArrayList<>();

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_practise_p14_item, parent, false);
        P14Adapter1.ViewHolder holder = new P14Adapter1.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(P14Adapter1.ViewHolder holder, int position) {
        // Shows the selection through the item view's selected state; the layout's state drawables
        // decide how it looks.
        holder.itemView.setSelected(selectedPos == position);
        // An empty entity is drawn as a placeholder: no accidental, a "?" value and no dots.
        if (mItemsList.get(position).isEmpty()) {
            holder.nodeView.setFlag("");
            holder.nodeView.setNodeValue("?");
            holder.nodeView.setDotCount(0);

        } else {
            // Only a non-empty cell at position 0 has its NodeView made non-clickable; other cells
            // are left as they are.
            if(position==0)
                holder.nodeView.setClickable(false);
            holder.nodeView.setDotCount(mItemsList.get(position).getLevel());
            // -1 shows "b", 1 shows "#" and 0 clears the flag. Any other value leaves whatever
            // flag the view last showed.
            switch (mItemsList.get(position).getTransformFlag()) {
                case 0:
                    holder.nodeView.setFlag("");
                    break;
                case -1:
                    holder.nodeView.setFlag("b");
                    break;
                case 1:
                    holder.nodeView.setFlag("#");
                    break;
            }
            // The value text is set only when an auto-play entity exists. Otherwise the view keeps
            // its previous text.
            if (mItemsList.get(position).getAutoPlayEntity() != null)
                holder.nodeView.setNodeValue("" + mItemsList.get(position).getEntityValue());
        }


    }

    @Override
    public int getItemCount() {
        return mItemsList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        NodeView nodeView;


        public ViewHolder(View view) {
            super(view);
            nodeView = view.findViewById(R.id.app14_nodeview);
            // The listener is told about the tap before selectedPos is updated. No notify call
            // follows, so the highlight moves only on the next rebind. Taps are ignored entirely
            // while no listener is set.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(getLayoutPosition());
                        selectedPos = getLayoutPosition();
                    }
                }
            });


        }


    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
