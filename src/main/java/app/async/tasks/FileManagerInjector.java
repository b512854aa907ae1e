package app.async.tasks;

import landatro.device.manager.activity.FileManagerActivity;

/**
 * One-method hook that receives a FileManagerActivity once it is ready.
 */
public interface FileManagerInjector {
   void injectFileManager(FileManagerActivity activity);
}
