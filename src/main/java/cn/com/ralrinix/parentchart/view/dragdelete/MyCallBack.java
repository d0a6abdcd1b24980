package cn.com.ralrinix.parentchart.view.dragdelete;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import cn.com.ralrinix.parentchart.adapter.WriteSchoolCommentImagesAdapter;
import cn.com.ralrinix.parentchart.bean.SchoolCommentFileBean;

/**
 * Drag support for the picture cells of WriteSchoolCommentImagesAdapter (rows 1..count; row 0 is
 * the header). Dropping a cell on another file cell moves it there; dragging it past the bottom of
 * the list and letting go deletes it. DragListener hears when a drag starts and ends, when the
 * cell enters or leaves the delete area, and clearView once the drag is over.
 */
public class MyCallBack extends ItemTouchHelper.Callback {

    public interface DragListener {
        /** True while the dragged cell is over the delete area. */
        void deleteState(boolean isDelete);

        /** True when a drag starts, false when it ends. */
        void dragState(boolean isStart);

        void clearView();
    }

    private final WriteSchoolCommentImagesAdapter adapter;
    private DragListener dragListener;
    private boolean overDelete;

    public MyCallBack(WriteSchoolCommentImagesAdapter adapter) {
        this.adapter = adapter;
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    /** True when the row at adapterPosition holds a real file, not the header, add cell or footer. */
    private boolean isFile(int adapterPosition) {
        int index = adapterPosition - 1;
        return index >= 0 && index < adapter.getCount() && index < adapter.getList().size()
                && adapter.getList().get(index).getType() != SchoolCommentFileBean.FileType.ADD_VIDEO;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (!isFile(viewHolder.getAdapterPosition())) {
            return makeMovementFlags(0, 0);
        }
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (!isFile(from) || !isFile(to)) {
            return false;
        }
        SchoolCommentFileBean file = adapter.getList().get(from - 1);
        adapter.removeData(from - 1);
        adapter.addIndexData(to - 1, file);
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // The adapter starts drags itself, for file cells only.
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && dragListener != null) {
            dragListener.dragState(true);
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState != ItemTouchHelper.ACTION_STATE_DRAG || !isCurrentlyActive) {
            return;
        }
        boolean over = viewHolder.itemView.getBottom() + dY >= recyclerView.getHeight();
        if (over != overDelete) {
            overDelete = over;
            if (dragListener != null) {
                dragListener.deleteState(over);
            }
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (overDelete) {
            overDelete = false;
            int position = viewHolder.getAdapterPosition();
            if (isFile(position)) {
                adapter.removeData(position - 1);
                adapter.notifyDataSetChanged();
            }
            if (dragListener != null) {
                dragListener.deleteState(false);
            }
        }
        if (dragListener != null) {
            dragListener.dragState(false);
            dragListener.clearView();
        }
    }
}
