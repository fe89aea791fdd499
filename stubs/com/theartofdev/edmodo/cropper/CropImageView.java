// Stand-in for the image cropper's CropImageView: only its Guidelines option is used.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {

    public enum Guidelines {
        ON
    }
}
