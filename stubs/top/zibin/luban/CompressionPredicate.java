package top.zibin.luban;

/**
 * Stand-in for the Luban compressor's filter: apply tells whether the image at the path is
 * compressed; one it turns down is handed back as it is.
 */
public interface CompressionPredicate {

    boolean apply(String path);
}
