package shizi.mzhda.biji.util;

/**
 * Has no fields or methods, so creating it has no effect.
 */
public class Reserved {
}
