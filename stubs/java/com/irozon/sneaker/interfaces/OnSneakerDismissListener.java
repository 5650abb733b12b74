package com.irozon.sneaker.interfaces;

/** Stand-in for the Sneaker library (see Sneaker): told when a banner goes away. */
public interface OnSneakerDismissListener {
    void onDismiss();
}
