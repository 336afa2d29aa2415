package support;

/** Marks that the library's initializer has loaded. */
public class InitToken {
}
