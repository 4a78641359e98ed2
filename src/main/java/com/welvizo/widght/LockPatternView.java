package com.welvizo.widght;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.welvizo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The 3x3 grid the lock screens draw on. A finger joins the dots; when it lifts, the cells joined,
 * in order, go to the OnPatternListener.
 */
public class LockPatternView extends View {

    // Values of the aspect attr's enum
    private static final int ASPECT_SQUARE = 0;
    private static final int ASPECT_LOCK_WIDTH = 1;
    private static final int ASPECT_LOCK_HEIGHT = 2;

    // Share of a cell's square that counts as touching its dot
    private static final float HIT_FACTOR = 0.6f;

    /**
     * One dot of the grid. There are only nine; of() hands out the shared ones, so cells compare
     * by identity.
     */
    public static final class Cell {
        private static final Cell[][] sCells = new Cell[3][3];

        static {
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 3; j++) {
                    sCells[i][j] = new Cell(i, j);
                }
            }
        }

        private final int row;
        private final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        public static Cell of(int row, int column) {
            return sCells[row][column];
        }

        @Override
        public String toString() {
            return "(row=" + row + ",column=" + column + ")";
        }
    }

    /**
     * Correct draws the pattern in the line colour, Wrong in the red one.
     */
    public enum DisplayMode {
        Correct, Wrong
    }

    public interface OnPatternListener {

        /**
         * The finger reached the first dot.
         */
        void onPatternStart();

        /**
         * The finger lifted; the list is a copy of the cells joined, in order.
         */
        void onPatternDetected(List<Cell> pattern);
    }

    private final ArrayList<Cell> mPattern = new ArrayList<Cell>(9);
    private final boolean[][] mPatternDrawLookup = new boolean[3][3];

    private OnPatternListener mOnPatternListener;
    private DisplayMode mPatternDisplayMode = DisplayMode.Correct;
    private boolean mInputEnabled = true;
    private boolean mPatternInProgress = false;
    private float mInProgressX = -1;
    private float mInProgressY = -1;

    private float mSquareWidth;
    private float mSquareHeight;

    private final int mAspect;
    private final int mLineColor;
    private final int mRegularColor;
    private final int mSuccessColor;
    private final int mErrorColor;
    private final float mDotSize;
    private final float mDotSizeActivated;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mCurrentPath = new Path();

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LockPatternView);
        mAspect = a.getInt(R.styleable.LockPatternView_aspect, ASPECT_SQUARE);
        mSuccessColor = a.getColor(R.styleable.LockPatternView_circleGreen,
                getResources().getColor(R.color.lock_pattern_view_success_light));
        mLineColor = a.getColor(R.styleable.LockPatternView_line, mSuccessColor);
        mRegularColor = a.getColor(R.styleable.LockPatternView_circleNormal,
                getResources().getColor(R.color.lock_pattern_view_regular_light));
        mErrorColor = a.getColor(R.styleable.LockPatternView_circleRed,
                getResources().getColor(R.color.lock_pattern_view_error_light));
        a.recycle();

        mDotSize = getResources().getDimension(R.dimen.lock_pattern_dot_size);
        mDotSizeActivated = getResources().getDimension(R.dimen.lock_pattern_dot_size_activated);

        mPathPaint.setStyle(Paint.Style.STROKE);
        mPathPaint.setStrokeJoin(Paint.Join.ROUND);
        mPathPaint.setStrokeCap(Paint.Cap.ROUND);
        mPathPaint.setStrokeWidth(getResources().getDimension(R.dimen.lock_pattern_dot_line_width));
    }

    public void setOnPatternListener(OnPatternListener onPatternListener) {
        mOnPatternListener = onPatternListener;
    }

    public void setDisplayMode(DisplayMode displayMode) {
        mPatternDisplayMode = displayMode;
        invalidate();
    }

    public void clearPattern() {
        mPattern.clear();
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                mPatternDrawLookup[i][j] = false;
            }
        }
        mPatternDisplayMode = DisplayMode.Correct;
        invalidate();
    }

    /**
     * While input is disabled the pattern on screen stays as it is and touches are ignored.
     */
    public void disableInput() {
        mInputEnabled = false;
    }

    public void enableInput() {
        mInputEnabled = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int viewWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int viewHeight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        switch (mAspect) {
            case ASPECT_SQUARE:
                viewWidth = viewHeight = Math.min(viewWidth, viewHeight);
                break;
            case ASPECT_LOCK_WIDTH:
                viewHeight = Math.min(viewWidth, viewHeight);
                break;
            case ASPECT_LOCK_HEIGHT:
                viewWidth = Math.min(viewWidth, viewHeight);
                break;
        }
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mSquareWidth = (w - getPaddingLeft() - getPaddingRight()) / 3.0f;
        mSquareHeight = (h - getPaddingTop() - getPaddingBottom()) / 3.0f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mInputEnabled || !isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clearPattern();
                detectAndAddHit(event.getX(), event.getY());
                mInProgressX = event.getX();
                mInProgressY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Historical points too, so a quick stroke does not jump over a dot
                for (int i = 0; i <= event.getHistorySize(); i++) {
                    float x = i < event.getHistorySize() ? event.getHistoricalX(i) : event.getX();
                    float y = i < event.getHistorySize() ? event.getHistoricalY(i) : event.getY();
                    detectAndAddHit(x, y);
                }
                mInProgressX = event.getX();
                mInProgressY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (!mPattern.isEmpty()) {
                    mPatternInProgress = false;
                    invalidate();
                    if (mOnPatternListener != null) {
                        mOnPatternListener.onPatternDetected(new ArrayList<Cell>(mPattern));
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mPatternInProgress = false;
                clearPattern();
                return true;
        }
        return false;
    }

    private void detectAndAddHit(float x, float y) {
        Cell cell = checkForNewHit(x, y);
        if (cell == null) {
            return;
        }
        if (!mPattern.isEmpty()) {
            // A stroke straight over a dot not yet joined (0 to 2, 0 to 8, ...) joins it as well
            Cell last = mPattern.get(mPattern.size() - 1);
            int dRow = cell.row - last.row;
            int dColumn = cell.column - last.column;
            int fillInRow = last.row;
            int fillInColumn = last.column;
            if (Math.abs(dRow) == 2 && Math.abs(dColumn) != 1) {
                fillInRow = last.row + (dRow > 0 ? 1 : -1);
            }
            if (Math.abs(dColumn) == 2 && Math.abs(dRow) != 1) {
                fillInColumn = last.column + (dColumn > 0 ? 1 : -1);
            }
            if (!mPatternDrawLookup[fillInRow][fillInColumn]) {
                addCellToPattern(Cell.of(fillInRow, fillInColumn));
            }
        }
        addCellToPattern(cell);
        if (mPattern.size() == 1) {
            mPatternInProgress = true;
            if (mOnPatternListener != null) {
                mOnPatternListener.onPatternStart();
            }
        }
    }

    private void addCellToPattern(Cell cell) {
        mPatternDrawLookup[cell.row][cell.column] = true;
        mPattern.add(cell);
    }

    private Cell checkForNewHit(float x, float y) {
        int row = getHit(y, getPaddingTop(), mSquareHeight);
        int column = getHit(x, getPaddingLeft(), mSquareWidth);
        if (row < 0 || column < 0 || mPatternDrawLookup[row][column]) {
            return null;
        }
        return Cell.of(row, column);
    }

    /**
     * The row or column whose hit band holds the position, or -1.
     */
    private int getHit(float position, int padding, float squareSize) {
        float hitSize = squareSize * HIT_FACTOR;
        float offset = padding + (squareSize - hitSize) / 2f;
        for (int i = 0; i < 3; i++) {
            float hitStart = offset + squareSize * i;
            if (position >= hitStart && position <= hitStart + hitSize) {
                return i;
            }
        }
        return -1;
    }

    private float getCenterXForColumn(int column) {
        return getPaddingLeft() + column * mSquareWidth + mSquareWidth / 2f;
    }

    private float getCenterYForRow(int row) {
        return getPaddingTop() + row * mSquareHeight + mSquareHeight / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean wrong = mPatternDisplayMode == DisplayMode.Wrong;

        if (!mPattern.isEmpty()) {
            Path path = mCurrentPath;
            path.rewind();
            for (int i = 0; i < mPattern.size(); i++) {
                Cell cell = mPattern.get(i);
                float x = getCenterXForColumn(cell.column);
                float y = getCenterYForRow(cell.row);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            if (mPatternInProgress) {
                path.lineTo(mInProgressX, mInProgressY);
            }
            mPathPaint.setColor(wrong ? mErrorColor : mLineColor);
            canvas.drawPath(path, mPathPaint);
        }

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                boolean activated = mPatternDrawLookup[i][j];
                mPaint.setColor(activated ? (wrong ? mErrorColor : mSuccessColor) : mRegularColor);
                canvas.drawCircle(getCenterXForColumn(j), getCenterYForRow(i),
                        (activated ? mDotSizeActivated : mDotSize) / 2f, mPaint);
            }
        }
    }
}
