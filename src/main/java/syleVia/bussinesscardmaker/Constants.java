package syleVia.bussinesscardmaker;

import java.io.File;

/**
 * Values shared between screens.
 */
public class Constants {
    /**
     * The file that Save wrote last.
     */
    public static File filetosave;
}
