package app.camera.task;

import androidx.lifecycle.A_2;

/** Binds observers to a live state. */
public class StateBinding {
  public final A_2 state;

  public StateBinding(A_2 state) {
    this.state = state;
  }
}
