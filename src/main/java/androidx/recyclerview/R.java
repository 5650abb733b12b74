package androidx.recyclerview;

public final class R {
  private R() {}

  public static final class attr {
    public static int fastScrollEnabled = 2130969093;

    public static int fastScrollHorizontalThumbDrawable = 2130969094;

    public static int fastScrollHorizontalTrackDrawable = 2130969095;

    public static int fastScrollVerticalThumbDrawable = 2130969096;

    public static int fastScrollVerticalTrackDrawable = 2130969097;

    public static int layoutManager = 2130969272;

    public static int recyclerViewStyle = 2130969598;

    public static int reverseLayout = 2130969604;

    public static int spanCount = 2130969665;

    public static int stackFromEnd = 2130969743;

    private attr() {}
  }

  public static final class dimen {
    public static int fastscroll_default_thickness = 2131165455;

    public static int fastscroll_margin = 2131165456;

    public static int fastscroll_minimum_range = 2131165457;

    public static int item_touch_helper_max_drag_scroll_per_frame = 2131165468;

    public static int item_touch_helper_swipe_escape_max_velocity = 2131165469;

    public static int item_touch_helper_swipe_escape_velocity = 2131165470;

    private dimen() {}
  }

  public static final class id {
    public static int item_touch_helper_previous_elevation = 2131296595;

    private id() {}
  }

  public static final class styleable {
    public static int[] RecyclerView;

    public static int RecyclerView_android_clipToPadding = 1;

    public static int RecyclerView_android_descendantFocusability = 2;

    public static int RecyclerView_android_orientation;

    public static int RecyclerView_fastScrollEnabled = 3;

    public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;

    public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;

    public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;

    public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;

    public static int RecyclerView_layoutManager = 8;

    public static int RecyclerView_reverseLayout = 9;

    public static int RecyclerView_spanCount = 10;

    public static int RecyclerView_stackFromEnd = 11;

    static {
      int[] attrIds = new int[12];
      attrIds[0] = 16842948;
      attrIds[1] = 16842987;
      attrIds[2] = 16842993;
      attrIds[3] = 2130969093;
      attrIds[4] = 2130969094;
      attrIds[5] = 2130969095;
      attrIds[6] = 2130969096;
      attrIds[7] = 2130969097;
      attrIds[8] = 2130969272;
      attrIds[9] = 2130969604;
      attrIds[10] = 2130969665;
      attrIds[11] = 2130969743;
      RecyclerView = attrIds;
    }

    private styleable() {}
  }
}
