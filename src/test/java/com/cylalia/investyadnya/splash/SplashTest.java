package com.cylalia.investyadnya.splash;

import com.cylalia.investyadnya.AppTestCase;
import com.cylalia.investyadnya.investyadnya.HomeActivity;
import com.cylalia.investyadnya.slider.SliderActivity;

import org.junit.Test;

import standin.host.Phone;

import static org.junit.Assert.assertEquals;

public class SplashTest extends AppTestCase {
    @Test
    public void freshInstallGoesToSlider() throws Exception {
        Phone.launch();
        assertEquals(SliderActivity.class, settle().getClass());
    }

    @Test
    public void storedLoginGoesHome() throws Exception {
        login(EMAIL, PASSWORD, null);
        Phone.launch();
        assertEquals(HomeActivity.class, settle().getClass());
    }
}
