/*
 * Holds mutable viewer display options as plain fields with getters and setters, and never
 * validates or clamps a value. The three enum-typed options are read through getters that replace
 * a null with a fixed default and store it. A null passed to their setters is therefore undone on
 * the next read. Most numeric and boolean fields start at Java defaults (zero, false), but
 * gridSize and selectedIndex do not.
 */
package viewer.settings;

import app.animation.SortOrder;

public class ViewerSettings {
    private SortOrder sortOrder;
    private boolean thumbnailsVisible;
    /**
     * Starts at 3 rather than 0; setGridSize overwrites it with any value, including zero or a
     * negative number.
     */
    private int gridSize = 3;
    /**
     * Starts at -1 until setSelectedIndex is called; nothing here checks it against pageCount or
     * maxItems.
     */
    private int selectedIndex = -1;
    private ToggleMode scrollMode;
    private Orientation orientation;
    /**
     * Declared together but independent: no setter updates another, and all three start at 0.
     */
    private int pageIndex, pageCount, maxItems;
    private int leftMargin, topMargin, bottomMargin, rightMargin;
    /**
     * zoomLevel is a float while minZoom and maxZoom are ints, and no code here keeps zoomLevel
     * between them; all three start at 0.
     */
    private float zoomLevel;
    private int minZoom;
    private int maxZoom;
    private boolean loopEnabled;
    private boolean smoothScroll;
    private boolean nightMode;
    private boolean invertColors;
    private int pageSpacing;
    private int paddingStart;
    private int paddingEnd;
    private int scrollThreshold;
    private int fadeDuration;
    private long cacheExpiry;
    /**
     * Caller-supplied value, stored and returned unchanged; this class never reads a clock.
     */
    private long timestamp;
    /**
     * Lazy default: a null sortOrder, whether never set or set to null, becomes SortOrder.NONE and
     * is written back, so this getter changes the object.
     */
    public SortOrder getSortOrder(){
        if(sortOrder==null){
            sortOrder = SortOrder.NONE;
        }
        return sortOrder;
    }

    public Orientation getOrientation() {
        if(orientation==null){
            orientation = Orientation.HORIZONTAL;
        }
        return orientation;
    }

    /**
     * Null becomes ToggleMode.Off, not Auto, and the default is kept in the field.
     */
    public ToggleMode getScrollMode() {
        if(scrollMode==null){
            scrollMode = ToggleMode.Off;
        }
        return scrollMode;
    }
    public void setTimestamp(long timestamp){
        this.timestamp = timestamp;
    }
    public void setSortOrder(SortOrder sortOrder){
        this.sortOrder = sortOrder;
    }
    public void setLoopEnabled(boolean isLooped){
        this.loopEnabled = isLooped;
    }
    public void setGridSize(int size){
        this.gridSize = size;
    }
    public void setSmoothScroll(boolean isEnabled){
        this.smoothScroll = isEnabled;
    }
    public void setNightMode(boolean isEnabled){
        this.nightMode = isEnabled;
    }
    public void setLeftMargin(int margin){
        leftMargin = margin;
    }
    public void setInvertColors(boolean isInverted){
        this.invertColors = isInverted;
    }
    /**
     * Stored as given, with no unit conversion or range check.
     */
    public void setCacheExpiry(long expiry){
        this.cacheExpiry = expiry;
    }
    public void setThumbnailsVisible(boolean isVisible){
        this.thumbnailsVisible = isVisible;
    }
    public void setMaxItems(int maxItems){
        this.maxItems = maxItems;
    }
    public void setOrientation(Orientation orientation){
        this.orientation = orientation;
    }
    public void setRightMargin(int margin){
        this.rightMargin = margin;
    }
    /**
     * No check against maxZoom, so setMinZoom(5) after setMaxZoom(2) leaves an inverted range.
     */
    public void setMinZoom(int minZoom){
        this.minZoom = minZoom;
    }
    public void setPageSpacing(int pageSpacing){
        this.pageSpacing = pageSpacing;
    }
    public void setPaddingEnd(int paddingEnd){
        this.paddingEnd = paddingEnd;
    }
    public void setPaddingStart(int paddingStart){
        this.paddingStart = paddingStart;
    }
    public void setBottomMargin(int margin){
        bottomMargin = margin;
    }
    public void setScrollMode(ToggleMode mode){
        this.scrollMode = mode;
    }
    public void setZoomLevel(float zoom){
        this.zoomLevel = zoom;
    }
    public void setFadeDuration(int fadeDuration){
        this.fadeDuration = fadeDuration;
    }
    public void setPageCount(int pageCount){
        this.pageCount = pageCount;
    }
    /**
     * Stored as given; a pageIndex of 10 with pageCount 3 is accepted.
     */
    public void setPageIndex(int pageIndex){
        this.pageIndex = pageIndex;
    }
    public void setMaxZoom(int maxZoom){
        this.maxZoom = maxZoom;
    }
    public void setScrollThreshold(int threshold){
        this.scrollThreshold = threshold;
    }
    /**
     * Passing -1 restores the initial value.
     */
    public void setSelectedIndex(int position){
        this.selectedIndex = position;
    }
    public void setTopMargin(int margin){
        topMargin = margin;
    }
    /**
     * Returns 0 until setTimestamp is called.
     */
    public long getTimestamp(){
        return timestamp;
    }
    public int getGridSize() {
        return gridSize;
    }
    public int getLeftMargin() {
        return leftMargin;
    }
    public long getCacheExpiry() {
        return cacheExpiry;
    }
    public int getMaxItems() {
        return maxItems;
    }
    public int getRightMargin() {
        return rightMargin;
    }
    public int getMinZoom() {
        return minZoom;
    }
    public int getPageSpacing() {
        return pageSpacing;
    }
    public int getPaddingEnd() {
        return paddingEnd;
    }
    public int getPaddingStart() {
        return paddingStart;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }
    public float getZoomLevel() {
        return zoomLevel;
    }

    public int getFadeDuration() {
        return fadeDuration;
    }

    public int getPageCount() {
        return pageCount;
    }
    public int getPageIndex() {
        return pageIndex;
    }

    public int getMaxZoom() {
        return maxZoom;
    }

    public int getScrollThreshold() {
        return scrollThreshold;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getTopMargin() {
        return topMargin;
    }
    /**
     * Boolean getters here use the get prefix rather than is.
     */
    public boolean getLoopEnabled(){
        return loopEnabled;
    }

    public boolean getSmoothScroll() {
        return smoothScroll;
    }

    public boolean getNightMode() {
        return nightMode;
    }

    public boolean getThumbnailsVisible() {
        return thumbnailsVisible;
    }
}
