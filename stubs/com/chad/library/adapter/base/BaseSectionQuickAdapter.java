/*
 * Stands in for com.chad.library.adapter.base.BaseSectionQuickAdapter of BaseRecyclerViewAdapterHelper
 * 2.x (not served): one row per entry of data, in its order; headers are inflated from
 * sectionHeadResId and filled by convertHead, items from layoutResId and filled by convert. The
 * holder is the subclass's K, made through its (View) constructor.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public abstract class BaseSectionQuickAdapter<T extends SectionEntity, K extends BaseViewHolder>
        extends RecyclerView.Adapter<K> {

    private static final int SECTION_HEADER_VIEW = 1;

    private final int layoutResId;
    private final int sectionHeadResId;
    /**
     * The list is kept as given, with no setNewData or getData, which the library's adapter
     * offers.
     */
    private final List<T> data;
    protected Context mContext;

    public BaseSectionQuickAdapter(int layoutResId, int sectionHeadResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.sectionHeadResId = sectionHeadResId;
        this.data = data;
    }

    protected abstract void convertHead(K helper, T item);

    protected abstract void convert(K helper, T item);

    @Override
    public int getItemCount() {
        // Only data entries are counted, whereas the library's adapter also counts its header,
        // footer, empty and load-more views.
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).isHeader ? SECTION_HEADER_VIEW : 0;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        int res = viewType == SECTION_HEADER_VIEW ? sectionHeadResId : layoutResId;
        return createHolder(LayoutInflater.from(mContext).inflate(res, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        T item = data.get(position);
        if (item.isHeader) {
            convertHead(holder, item);
        } else {
            convert(holder, item);
        }
    }

    @SuppressWarnings("unchecked")
    private K createHolder(View view) {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == BaseSectionQuickAdapter.class) {
                Type holder = ((ParameterizedType) type).getActualTypeArguments()[1];
                try {
                    return (K) ((Class<?>) holder).getConstructor(View.class).newInstance(view);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return (K) new BaseViewHolder(view);
    }
}
