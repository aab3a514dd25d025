/*
 * Generic class whose constructor takes an Application class and does nothing with it.
 */
package com.torlevan.hayatisaadetlerindeninciler;

import android.app.Application;

class ApplicationTestCase<T>
{
    public ApplicationTestCase( Class<Application> applicationClass )
    {
    }
}
