package cn.draritro.commonsdk.impl;

/**
 * Tells the game about the stored QQ login, on the UI thread.
 */
class LoginNotifyTask implements Runnable {
  final WeGameSdkImpl sdk;

  LoginNotifyTask(WeGameSdkImpl sdk) {
    this.sdk = sdk;
  }

  /**
   * Does no thread switch itself, so whoever posts it picks the thread.
   */
  @Override
  public void run() {
    sdk.onLoginSuccess();
  }
}
