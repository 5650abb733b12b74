package com.eldaren.privacyagreement;

public final class R {
  private R() {}

  public static final class color {
    public static int color_333333 = 0x7f060038;

    public static int color_4097F0 = 0x7f060039;

    public static int line = 0x7f060072;

    public static int text_A5A5A5 = 0x7f06034a;

    private color() {}
  }

  public static final class id {
    public static int layoutItem = 0x7f090169;

    public static int mWebView = 0x7f0901b5;

    public static int textAgree = 0x7f0902d3;

    public static int textContent = 0x7f0902d6;

    public static int textNotAgree = 0x7f0902dd;

    private id() {}
  }

  public static final class layout {
    public static int arreement_content = 0x7f0c0031;

    public static int dialog_privacy = 0x7f0c0048;

    private layout() {}
  }

  public static final class string {
    public static int agreement_introducation = 0x7f12001b;

    public static int miservice_agreement = 0x7f12006b;

    private string() {}
  }

  public static final class style {
    public static int PrivateDialogStyle = 0x7f130168;

    private style() {}
  }
}
