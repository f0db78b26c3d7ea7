/*
 * Renders a list of WrapEntity values as NodeView cells in the same layout, but for display only.
 * It has no selection, no click handling, and every node is non-clickable. The item list is a
 * static field that each new instance replaces. setDataList copies the given entries in and
 * redraws.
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

public class P14Adapter2 extends RecyclerView.Adapter<P14Adapter2.ViewHolder> {

    /**
     * Static and replaced by each constructor, so all instances show the list of the most recently
     * created adapter.
     */
    private static List<WrapEntity> mItemsList;


    public void setDataList(List<WrapEntity> l) {
        mItemsList.clear();
        mItemsList.addAll(l);
        this.notifyDataSetChanged();
    }


    public P14Adapter2() {
        mItemsList = new ArrayList<>();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_practise_p14_item, parent, false);
        P14Adapter2.ViewHolder holder = new P14Adapter2.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(P14Adapter2.ViewHolder holder, int position) {

        // Applied to every cell on every bind, so recycled views never stay clickable.
        holder.nodeView.setClickable(false);
        // An empty entity appears as "?" with no accidental and no dots.
        if (mItemsList.get(position).isEmpty()) {
            holder.nodeView.setFlag("");
            holder.nodeView.setNodeValue("?");
            holder.nodeView.setDotCount(0);

        } else {
            holder.nodeView.setDotCount(mItemsList.get(position).getLevel());
            // -1 shows "b", 1 shows "#" and 0 clears the flag. Other values leave the flag that
            // was last set on the view.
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
            // Without an auto-play entity, the previous value text stays on the recycled view.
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

        }


    }

}
