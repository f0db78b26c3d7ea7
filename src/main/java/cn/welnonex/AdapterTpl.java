/*
 * Adapts a list of strings for a RecyclerView: setDataset replaces the contents and refreshes the
 * view, and a click on a row reports its adapter position to the registered ItemClickListener.
 */
package cn.welnonex;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AdapterTpl extends RecyclerView.Adapter<AdapterTpl.ViewHolder> {

  /**
   * Static, so the list and listener are shared by every AdapterTpl instance; each new instance
   * replaces the list.
   */
  private static List<String> mItemsList;
  private static ItemClickListener mListener;

  public void setDataset(List<String> dataLst) {
    // Copies the given items rather than keeping the caller's list, so later changes to dataLst do
    // not reach the adapter.
    mItemsList.clear();
    mItemsList.addAll(dataLst);
    this.notifyDataSetChanged();
  }

  public void setItemClickListener(ItemClickListener linstener) {
    mListener = linstener;
  }

  public AdapterTpl() {
    super();
    mItemsList = new ArrayList<String>();
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return null;
  }


  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    holder.setItemView(mItemsList.get(position));
  }

  @Override
  public int getItemCount() {
    return mItemsList.size();
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    TextView date;
    TextView detail;
    TextView amount;

    public ViewHolder(View itemView) {
      super(itemView);
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Clicks that happen before a listener is set are ignored.
          if (mListener != null) {
            mListener.onItemClick(ViewHolder.this.getPosition());
          }
        }
      });
    }

    public void setItemView(String orderItem) {

    }

  }

  public interface ItemClickListener {
    public void onItemClick(int position);
  }
}
