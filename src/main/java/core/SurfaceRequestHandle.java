package core;

/** A request for a surface; it is serviced once given a surface or declined. */
public class SurfaceRequestHandle {
  public boolean serviced;
  public boolean declined;

  public boolean isServiced() {
    return serviced;
  }

  public void decline() {
    // Declining also counts as serviced, so isServiced is true either way.
    declined = true;
    serviced = true;
  }
}
