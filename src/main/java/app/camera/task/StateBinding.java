package app.camera.task;

import androidx.lifecycle.LiveData;

/** Binds observers to a live state. */
public class StateBinding {
  public final LiveData state;

  /**
   * The live state is kept as given and is not observed here.
   */
  public StateBinding(LiveData state) {
    this.state = state;
  }
}
