/*
 * Shows score records as a RecyclerView list: setDataset copies records into the adapter's list
 * and redraws, onCreateViewHolder inflates a row, and onBindViewHolder has that row's holder write
 * one record. The list, context and click listener are static, so the static ViewHolder can reach
 * them, and every adapter instance shares them with the one created last.
 */
package cn.welnonex.fragment3;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zhiyin.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterScore extends RecyclerView.Adapter<AdapterScore.ViewHolder> {

    public interface ItemClickListener{
        void onItemClick(int position);
    }

    /**
     * Clears first and then copies the elements, so later changes to the caller's list don't reach
     * the adapter; notifyDataSetChanged makes RecyclerView rebind every visible row.
     */
    public void setDataset(List<ItemScoreInfo> dataset) {
        mItemsList.clear();
        mItemsList.addAll(dataset);
        this.notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener mItemClickListener){
        mListener = mItemClickListener;
    }


    public AdapterScore(Context context1) {
        // The application context, so the static field keeps no finished screen alive.
        context = context1.getApplicationContext();
        mItemsList = new ArrayList<>();

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView ais_tv1;
        TextView ais_tv2;
        TextView ais_tv3;
        TextView ais_tv4;

        public ViewHolder(View view) {
            super(view);
            ais_tv1 = view.findViewById(R.id.ais_tv1);
            ais_tv2 = view.findViewById(R.id.ais_tv2);
            ais_tv3 = view.findViewById(R.id.ais_tv3);
            ais_tv4 = view.findViewById(R.id.ais_tv4);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks before setItemClickListener has been called are ignored, because no
                    // listener is set yet.
                    if(mListener!=null){
                        mListener.onItemClick(getPosition());
                    }
                }
            });
        }

        public void setItemView(ItemScoreInfo scoreInfo) {
            ais_tv1.setText(scoreInfo.getTitle());
            // Each label is a string resource read through the static context, with the value
            // appended as text; 15 correct of 20 gives an accuracy of 75, shown as 75%.
            ais_tv2.setText(context.getString(R.string.activity_score_total)+ scoreInfo.getTotal());
            ais_tv3.setText(context.getString(R.string.activity_score_correct)+ scoreInfo.getCorrect());
            ais_tv4.setText(context.getString(R.string.activity_score_accuracy)+ scoreInfo.getAccuracy()+"%");
        }
    }

    private static Context context;
    private static List<ItemScoreInfo> mItemsList;

    private static ItemClickListener mListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row's layout parameters resolve against it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_item_score, parent, false);
        return new ViewHolder(view);
    }

    //填充onCreateViewHolder方法返回的holder中的控件
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setItemView(mItemsList.get(position));
    }

    @Override
    public int getItemCount() {
        // This count bounds the positions handed to onBindViewHolder, so each one indexes
        // mItemsList.
        return mItemsList.size();
    }


}
