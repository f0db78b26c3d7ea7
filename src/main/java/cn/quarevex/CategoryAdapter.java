/*
 * Feeds a RecyclerView with Category rows. setCategories swaps in the list and redraws it.
 * onCreateViewHolder inflates each row, and onBindViewHolder fills in its name, routes taps and
 * long presses to the CategoryClickListener, and alternates two backgrounds. The list starts
 * empty, so getItemCount is 0 until setCategories is called.
 */
package cn.quarevex;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.entity.Category;
import cn.zhiyin.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    private Context context;
    private List<Category> categories;
    private CategoryClickListener clickListener;

    public CategoryAdapter(Context context, CategoryClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
        categories = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to that list appear only
     * after another notifyDataSetChanged.
     */
    public void setCategories(@NonNull List<Category> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to size-1, as List.get does.
     */
    public Category getCategory(int position) {
        return categories.get(position);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_item_category, viewGroup, false);
        return new CategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        // Captured as final so both listeners below report the category bound now, even after the
        // holder is recycled for another row.
        final Category category = categories.get(position);
        holder.aic_name.setText(category.getName());
        holder.aic_root_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clickListener may be null, and the adapter then ignores taps.
                if (clickListener != null) {
                    clickListener.onCategoryClick(category);
                }
            }
        });
        holder.aic_root_linear.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (clickListener != null) {
                    clickListener.onRenameOrDelClicked(category);
                }
                // Returning true consumes the long press, so the plain click listener does not
                // also fire.
                return true;
            }
        });

        // Even positions get type 1 and odd positions get type 2. For example, position 4 gives
        // index 0 and type 1, and position 5 gives index 1 and type 2. Both branches set a
        // background, so a recycled holder never keeps the previous row's stripe.
        int index = position % 2;
        if (index == 0) {
            holder.aic_root_linear.setBackground(context.getResources().getDrawable(R.drawable.selector_item_type_1));
        } else {
            holder.aic_root_linear.setBackground(context.getResources().getDrawable(R.drawable.selector_item_type_2));
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView aic_name;
        public FrameLayout aic_root_linear;

        public CategoryViewHolder(View v) {
            super(v);
            aic_root_linear = v.findViewById(R.id.aic_root_linear);
            aic_name = v.findViewById(R.id.aic_name);
        }
    }

    public interface CategoryClickListener {
        void onCategoryClick(Category category);

        void onRenameOrDelClicked(Category category);
    }
}
