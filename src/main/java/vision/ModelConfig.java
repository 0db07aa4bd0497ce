package vision;

/** The detection model a scanner runs. */
public class ModelConfig {

  public static final ModelConfig DEFAULT = new ModelConfig();
}
